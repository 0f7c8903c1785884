/* Stand-in for the Bigo Ads SDK (not served): loads a RewardVideoAd. */
package sg.bigo.ads.api;

public class RewardVideoAdLoader extends AdLoader<RewardVideoAd> {
    public RewardVideoAdLoader(AdLoadListener<RewardVideoAd> listener) {
        super(listener);
    }

    @Override
    RewardVideoAd create() {
        return new RewardVideoAd();
    }
}
