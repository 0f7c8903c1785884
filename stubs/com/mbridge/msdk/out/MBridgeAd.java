/* Stand-in for the Mintegral SDK (not served): one ad unit. load answers after a short delay with a
 * placeholder ad, or with "no fill" for an empty unit id.
 */
package com.mbridge.msdk.out;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

public abstract class MBridgeAd {
    protected final String placementId;
    protected final String unitId;
    protected final Handler main = new Handler(Looper.getMainLooper());
    protected boolean ready;

    protected MBridgeAd(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void load() {
        main.postDelayed(() -> {
            ready = !TextUtils.isEmpty(unitId);
            if (ready) {
                onLoaded();
            } else {
                onFailed("no fill");
            }
        }, 100);
    }

    public boolean isReady() {
        return ready;
    }

    protected abstract void onLoaded();

    protected abstract void onFailed(String error);

    /** Runs once the view is on screen. */
    protected static void whenOnScreen(View view, Runnable impression) {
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
