/* Stand-in for the Bigo Ads SDK (not served): loads a SplashAd. */
package sg.bigo.ads.api;

public class SplashAdLoader extends AdLoader<SplashAd> {
    public SplashAdLoader(AdLoadListener<SplashAd> listener) {
        super(listener);
    }

    @Override
    SplashAd create() {
        return new SplashAd();
    }
}
