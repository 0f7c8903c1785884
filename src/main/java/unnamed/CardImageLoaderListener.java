/*
 * Puts a bitmap loaded by the TradPlus image loader into an end-card banner's icon view. Failures
 * are ignored, so the icon keeps whatever it showed before.
 */
package unnamed;

import android.graphics.Bitmap;

import com.tradplus.ads.base.network.util.ImageLoader;
import com.tradplus.crosspro.ui.EndCardBannerView;

public final class CardImageLoaderListener implements ImageLoader.ImageLoaderListener {
    public final EndCardBannerView view;

    public CardImageLoaderListener(EndCardBannerView endCardBannerView) {
        this.view = endCardBannerView;
    }

    @Override
    public final void onFail(String url, String msg) {
    }

    @Override
    public final void onSuccess(String url, Bitmap bitmap) {
        this.view.img_icon.setImageBitmap(bitmap);
    }
}
