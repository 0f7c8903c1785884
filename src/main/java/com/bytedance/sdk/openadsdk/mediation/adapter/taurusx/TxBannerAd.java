/*
 * Wraps a TaurusX banner for the mediation layer and holds the load configuration and load
 * callback. TxBannerAdListener reports load failures through mCallback, and clicks, shows and
 * closes through the base class's banner callback. getBannerView returns the SDK's view once
 * mTaurusXBannerAds is set, and null before that.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.taurusx;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.taurusx.tax.api.TaurusXBannerAds;

import java.util.ArrayList;

public class TxBannerAd extends PAGMBannerAd {
    private final PAGMBannerAdConfiguration mConfiguration;
    /**
     * Package-private so that TxBannerAdListener in the same package can report load failures
     * through it.
     */
    final PAGMAdLoadCallback<PAGMBannerAd> mCallback;

    public TxBannerAd(PAGMBannerAdConfiguration mAdConfiguration, PAGMAdLoadCallback<PAGMBannerAd> mCallback) {
        this.mConfiguration = mAdConfiguration;
        this.mCallback = mCallback;
    }

    /**
     * Static, so the size list can be read without an instance. It matches the adapter's
     * supportBannerSizeCollection.
     */
    public static PAGMBannerUtils.PAGMBannerCollection getBannerSizeCollection() {
        ArrayList<PAGMBannerSize> array = new ArrayList<>();
        array.add(new PAGMBannerSize(320, 50));
        array.add(new PAGMBannerSize(300, 250));
        return new PAGMBannerUtils.PAGMBannerCollection(array, true);
    }

    private TaurusXBannerAds mTaurusXBannerAds;


    public void loadAd() {
        mTaurusXBannerAds = new TaurusXBannerAds(mConfiguration.getContext());
        mTaurusXBannerAds.setAdUnitId(mConfiguration.getServerParameters().getString("adn_slot_id"));
        mTaurusXBannerAds.setListener(new TxBannerAdListener(this));
        mTaurusXBannerAds.loadAd();
    }

    @Override
    public View getBannerView() {
        // Stays null until the SDK banner object has been assigned, so callers must handle a null
        // view.
        if (mTaurusXBannerAds != null) {
            return mTaurusXBannerAds.getAdView();
        }
        return null;
    }
}
