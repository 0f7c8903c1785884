/* Stand-in for the TaurusX SDK (not served): a native ad with placeholder assets; once registered it
 * reports an impression when its container is on screen and a click on any click view.
 */
package com.taurusx.tax.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class TaurusXNativeAds extends TaurusXAd<OnTaurusXNativeListener> {
    public TaurusXNativeAds(Context context) {
        super(context);
    }

    public String getTitle() {
        return "TaurusX native title";
    }

    public String getDesc() {
        return "TaurusX native description";
    }

    public String getCallToAction() {
        return "Install";
    }

    public String getIconUrl() {
        return "https://example.invalid/taurusx-icon.png";
    }

    public void registerViewForInteraction(ViewGroup container, ImageView icon, MediaView mediaView, List<View> clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onClicked());
        }
        if (container.isAttachedToWindow()) {
            listener.onImpression();
            return;
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                container.removeOnAttachStateChangeListener(this);
                listener.onImpression();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    @Override
    void onLoaded() {
        listener.onAdLoaded(this);
    }

    @Override
    void onFailed(TaurusXAdError error) {
        listener.onAdFailedToLoad(error);
    }
}
