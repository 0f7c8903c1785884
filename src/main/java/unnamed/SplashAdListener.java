package unnamed;

/**
 * The events of the splash (app-open) ad, from loading to its end.
 */
public interface SplashAdListener extends CloseListener {
    void onAdImpression(String network);

    void onAdStarted();

    void onAdLoading();

    void onLoaded();

    void onShow();

    void onDismiss();

    void onClick();

    void onRewarded();

    void onCompleted();

    void onError();

    void onShowError();
}
