package unnamed;

/**
 * What an ad network adapter reports to whoever loads or shows its ad. Load failure codes: 1 bad
 * config, 3 already loading, 17 ads disabled, 9 to 12 the network's errors (network, invalid
 * request, internal, no fill), 0 anything else.
 */
public interface AdLoadListener {
    default void onLoaded() {
    }

    default void onLoadFailed(int code) {
    }

    default void onShown() {
    }

    default void onShowFailed() {
    }

    default void onShow(Object info) {
    }

    default void onClick(Object info) {
    }

    default void onDismiss() {
    }

    default void onReward(AdReward reward) {
    }

    default void onAdNetwork(String network) {
    }
}
