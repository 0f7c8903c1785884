/* Stand-in for the Google Mobile Ads (AdMob) API, play-services-ads (not served): a banner view. loadAd answers after a short delay
 * (invalid request for an empty unit id); a loaded banner reports its impression and paid value
 * once on screen, and a click when tapped.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private final ResponseInfo responseInfo = new ResponseInfo();
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean loaded;
    private boolean impressed;

    public AdView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (loaded && adListener != null) {
                adListener.onAdClicked();
                adListener.onAdOpened();
            }
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return loaded ? responseInfo : null;
    }

    /**
     * Nothing is fetched, unlike the Google Mobile Ads SDK: after 100 ms this succeeds whenever a
     * unit id and size are set, and the request is ignored.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (TextUtils.isEmpty(adUnitId) || adSize == null) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid request: empty ad unit id"));
                }
                return;
            }
            loaded = true;
            TextView placeholder = new TextView(getContext());
            placeholder.setText("AdMob banner " + adSize);
            addView(placeholder);
            if (adListener != null) {
                adListener.onAdLoaded();
            }
            if (isAttachedToWindow()) {
                reportImpression();
            }
        }, 100);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            reportImpression();
        }
    }

    private void reportImpression() {
        if (impressed) {
            return;
        }
        impressed = true;
        if (adListener != null) {
            adListener.onAdImpression();
        }
        if (onPaidEventListener != null) {
            // A fixed value of 2500 / 10 = 250 micros (0.00025 USD), rather than the value of a
            // served ad.
            onPaidEventListener.onPaidEvent(new AdValue(FullScreenAd.PAID_VALUE_MICROS / 10, "USD", AdValue.PRECISION_TYPE_ESTIMATED));
        }
    }

    public void destroy() {
        removeAllViews();
        loaded = false;
    }
}
