/*
 * Wraps a TaurusX native ad for the mediation layer. mappingAd copies the title, description,
 * call-to-action and icon URL from the SDK object into the base class, and creates the MediaView
 * used for rendering. registerViewForInteraction later hands the container, icon view, that
 * MediaView and the click views back to the SDK. mappingAd therefore needs mTaurusXNativeAds set
 * first, and registration needs mappingAd to have run.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.taurusx;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMViewBinder;
import com.taurusx.tax.api.MediaView;
import com.taurusx.tax.api.TaurusXNativeAds;

import java.util.List;

public class TxNativeAd extends PAGMNativeAd {
    private final PAGMNativeAdConfiguration mConfiguration;
    final PAGMAdLoadCallback<PAGMNativeAd> mCallback;
    private static final String TAG = "TxNativeAd";

    public TxNativeAd(PAGMNativeAdConfiguration mAdConfiguration, PAGMAdLoadCallback<PAGMNativeAd> mCallback) {
        this.mConfiguration = mAdConfiguration;
        this.mCallback = mCallback;
    }

    private TaurusXNativeAds mTaurusXNativeAds;


    public void loadAd() {
        mTaurusXNativeAds = new TaurusXNativeAds(mConfiguration.getContext());
        mTaurusXNativeAds.setAdUnitId(mConfiguration.getServerParameters().getString("adn_slot_id"));
        mTaurusXNativeAds.setListener(new TxNativeAdListener(this));
        mTaurusXNativeAds.loadAd();
    }

    /**
     * Precondition: mTaurusXNativeAds is non-null, or the first getter throws a
     * NullPointerException. The MediaView is built on the configuration's context, and it is the
     * object registerViewForInteraction later casts back.
     */
    void mappingAd() {
        setTitle(this.mTaurusXNativeAds.getTitle());
        setAdDescription(this.mTaurusXNativeAds.getDesc());
        setActionText(this.mTaurusXNativeAds.getCallToAction());
        setIconUrl(this.mTaurusXNativeAds.getIconUrl());
        setMediaView(new MediaView(this.mConfiguration.getContext()));
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        // Not ready while the SDK object is null or reports not ready.
        if (mTaurusXNativeAds != null && mTaurusXNativeAds.isReady()) {
            return AdIsReadyStatus.AD_IS_READY;
        }
        return AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void registerViewForInteraction(@NonNull PAGMViewBinder pagmViewBinder, @NonNull List<View> clickViews) {
        Log.d(TAG, "registerViewForInteraction");
        // Registration is skipped when there is no SDK ad. The binder's icon view must be an
        // ImageView, and getMediaView must return the TaurusX MediaView set by mappingAd;
        // otherwise the casts throw ClassCastException.
        if (mTaurusXNativeAds != null) {
            this.mTaurusXNativeAds.registerViewForInteraction(pagmViewBinder.getContainerViewGroup(), (ImageView) pagmViewBinder.getIconImageView(), (MediaView) getMediaView(), clickViews);
        }
    }
}
