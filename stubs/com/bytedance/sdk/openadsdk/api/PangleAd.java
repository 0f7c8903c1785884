/* Stand-in for the Pangle SDK (not served): what every Pangle ad shares. A load answers on the main
 * thread after a short delay, with a placeholder ad or, for an empty slot id, error 20005 (no
 * fill); show reports shown, click, (reward) and dismissal, and leaves the revenue of the shown
 * ad in getPAGRevenueInfo.
 */
package com.bytedance.sdk.openadsdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import com.bytedance.sdk.openadsdk.api.model.PAGRevenueInfo;

public abstract class PangleAd {
    public static final int ERROR_NO_FILL = 20005;

    protected final String slotId;
    private final String format;
    private PAGAdInteractionCallback callback;
    private PAGRevenueInfo revenueInfo;
    private boolean shown;

    protected PangleAd(String slotId, String format) {
        this.slotId = slotId;
        this.format = format;
    }

    protected static <T extends PangleAd> void load(T ad, PAGLoadCallback callback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (TextUtils.isEmpty(ad.slotId)) {
                callback.onError(new PAGErrorModel(ERROR_NO_FILL, "no fill"));
            } else {
                callback.onAdLoaded(ad);
            }
        }, 100);
    }

    protected void setCallback(PAGAdInteractionCallback callback) {
        this.callback = callback;
    }

    public PAGRevenueInfo getPAGRevenueInfo() {
        return revenueInfo;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (shown || activity == null) {
                callback.onAdShowFailed(new PAGErrorModel(-1, shown ? "ad already shown" : "no activity"));
                return;
            }
            shown = true;
            revenueInfo = new PAGRevenueInfo(slotId, format);
            callback.onAdShowed();
            callback.onAdClicked();
            onCompleted(callback);
            callback.onAdDismissed();
        });
    }

    protected void onCompleted(PAGAdInteractionCallback callback) {
    }
}
