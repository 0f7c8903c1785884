/* Stand-in for the TaurusX SDK (not served): one ad unit. loadAd answers after a short delay:
 * a placeholder ad, or NO_FILL for an empty ad unit id.
 */
package com.taurusx.tax.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

abstract class TaurusXAd<L> {
    final Context context;
    final Handler main = new Handler(Looper.getMainLooper());
    String adUnitId;
    L listener;
    boolean ready;

    TaurusXAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        main.postDelayed(() -> {
            ready = !TextUtils.isEmpty(adUnitId);
            if (ready) {
                onLoaded();
            } else {
                onFailed(new TaurusXAdError(TaurusXAdError.NO_FILL, "no fill"));
            }
        }, 100);
    }

    abstract void onLoaded();

    abstract void onFailed(TaurusXAdError error);
}
