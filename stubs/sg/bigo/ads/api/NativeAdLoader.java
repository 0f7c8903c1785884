/* Stand-in for the Bigo Ads SDK (not served): loads a NativeAd. */
package sg.bigo.ads.api;

public class NativeAdLoader extends AdLoader<NativeAd> {
    public NativeAdLoader(AdLoadListener<NativeAd> listener) {
        super(listener);
    }

    @Override
    NativeAd create() {
        return new NativeAd();
    }
}
