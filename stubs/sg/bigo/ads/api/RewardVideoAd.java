/* Stand-in for the Bigo Ads SDK (not served): a rewarded video; the user is rewarded before it closes. */
package sg.bigo.ads.api;

public class RewardVideoAd extends Ad {
    public void show() {
        showFullscreen(() -> ((RewardAdInteractionListener) listener).onAdRewarded());
    }
}
