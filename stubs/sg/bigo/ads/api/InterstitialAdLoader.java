/* Stand-in for the Bigo Ads SDK (not served): loads a InterstitialAd. */
package sg.bigo.ads.api;

public class InterstitialAdLoader extends AdLoader<InterstitialAd> {
    public InterstitialAdLoader(AdLoadListener<InterstitialAd> listener) {
        super(listener);
    }

    @Override
    InterstitialAd create() {
        return new InterstitialAd();
    }
}
