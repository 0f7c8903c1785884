/* Stand-in for the Bigo Ads SDK (not served): loads one ad for a slot; answers after a short delay
 * with a placeholder ad, or with a no-fill error for an empty slot id.
 */
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

abstract class AdLoader<T extends Ad> {
    private final AdLoadListener<T> listener;

    AdLoader(AdLoadListener<T> listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (TextUtils.isEmpty(request.slotId)) {
                listener.onError(new AdError(AdError.ERROR_CODE_NO_FILL, "no fill"));
            } else {
                listener.onAdLoaded(create());
            }
        }, 100);
    }

    abstract T create();
}
