/* Stand-in for the Bigo Ads SDK (not served): events of a rewarded video. */
package sg.bigo.ads.api;

public interface RewardAdInteractionListener extends AdInteractionListener {
    void onAdRewarded();
}
