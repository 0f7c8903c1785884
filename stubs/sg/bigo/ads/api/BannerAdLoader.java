/* Stand-in for the Bigo Ads SDK (not served): loads a BannerAd. */
package sg.bigo.ads.api;

import android.content.Context;

public class BannerAdLoader extends AdLoader<BannerAd> {
    private final Context context;

    public BannerAdLoader(Context context, AdLoadListener<BannerAd> listener) {
        super(listener);
        this.context = context;
    }

    @Override
    BannerAd create() {
        return new BannerAd(context);
    }
}
