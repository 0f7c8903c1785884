/* Stand-in for the InMobi SDK (not served): one placement. load answers after a short delay with
 * a placeholder ad, or REQUEST_INVALID for a placement id that is not positive.
 */
package com.inmobi.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

abstract class InMobiAd {
    final long placementId;
    final Handler main = new Handler(Looper.getMainLooper());
    boolean ready;

    InMobiAd(long placementId) {
        this.placementId = placementId;
    }

    public void load() {
        main.postDelayed(() -> {
            ready = placementId > 0;
            if (ready) {
                onLoaded(new AdMetaInfo("creative-" + placementId));
            } else {
                onFailed(new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.REQUEST_INVALID));
            }
        }, 100);
    }

    public boolean isReady() {
        return ready;
    }

    abstract void onLoaded(AdMetaInfo info);

    abstract void onFailed(InMobiAdRequestStatus status);

    /** Runs once the view is on screen. */
    static void whenOnScreen(View view, Runnable impression) {
        if (view.isAttachedToWindow()) {
            impression.run();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                view.removeOnAttachStateChangeListener(this);
                impression.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
