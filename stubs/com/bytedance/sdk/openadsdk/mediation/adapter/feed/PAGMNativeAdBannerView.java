/*
 * Stand-in for the Pangle SDK's mediation API (not served): lays a native ad's assets out as a
 * banner (icon, title, description, button, media, logo) at the given size.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;

public class PAGMNativeAdBannerView extends LinearLayout {
    private final TextView titleTextView;
    private final TextView descriptionTextView;
    private final Button callToActionButtonView;
    private final ImageView iconImageView;
    private final FrameLayout logoViewContainer;

    public PAGMNativeAdBannerView(PAGMNativeAdInfo info, Context context) {
        super(context);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        if (info.bannerAdSize != null) {
            setLayoutParams(new ViewGroup.LayoutParams((int) (info.bannerAdSize.getWidth() * density), (int) (info.bannerAdSize.getHeight() * density)));
        }
        iconImageView = new ImageView(context);
        titleTextView = new TextView(context);
        titleTextView.setText(info.title);
        descriptionTextView = new TextView(context);
        descriptionTextView.setText(info.adDescription);
        callToActionButtonView = new Button(context);
        callToActionButtonView.setText(info.actionText);
        logoViewContainer = new FrameLayout(context);
        addView(iconImageView);
        addView(titleTextView);
        addView(descriptionTextView);
        if (info.mediaView != null) {
            addView(info.mediaView);
        }
        addView(callToActionButtonView);
        addView(logoViewContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (info.adLogoView != null) {
            logoViewContainer.addView(info.adLogoView);
        }
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getDescriptionTextView() {
        return descriptionTextView;
    }

    public Button getCallToActionButtonView() {
        return callToActionButtonView;
    }

    public ImageView getIconImageView() {
        return iconImageView;
    }

    public FrameLayout getLogoViewContainer() {
        return logoViewContainer;
    }

    public static class PAGMNativeAdInfo {
        PAGMBannerSize bannerAdSize;
        String title;
        String adDescription;
        String actionText;
        View mediaView;
        View adLogoView;

        public PAGMNativeAdInfo setBannerAdSize(PAGMBannerSize bannerAdSize) {
            this.bannerAdSize = bannerAdSize;
            return this;
        }

        public PAGMNativeAdInfo setTitle(String title) {
            this.title = title;
            return this;
        }

        public PAGMNativeAdInfo setAdDescription(String adDescription) {
            this.adDescription = adDescription;
            return this;
        }

        public PAGMNativeAdInfo setActionText(String actionText) {
            this.actionText = actionText;
            return this;
        }

        public PAGMNativeAdInfo setMediaView(View mediaView) {
            this.mediaView = mediaView;
            return this;
        }

        public PAGMNativeAdInfo setAdLogoView(View adLogoView) {
            this.adLogoView = adLogoView;
            return this;
        }
    }
}
