/* Stand-in for the Bigo Ads SDK (not served): a loaded ad. Full-screen ads report their show events
 * in order on the main thread; views report an impression once on screen and a click when tapped.
 */
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class Ad {
    AdInteractionListener listener;
    private boolean destroyed;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public boolean isExpired() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
    }

    void showFullscreen(Runnable beforeClose) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (destroyed) {
                listener.onAdError(new AdError(AdError.ERROR_CODE_NO_FILL, "ad expired"));
                return;
            }
            listener.onAdOpened();
            listener.onAdImpression();
            listener.onAdClicked();
            beforeClose.run();
            listener.onAdClosed();
            destroyed = true;
        });
    }

    /** Reports the impression once the view is on screen. */
    void trackView(View view) {
        if (view.isAttachedToWindow()) {
            listener.onAdImpression();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                view.removeOnAttachStateChangeListener(this);
                listener.onAdImpression();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
