/*
 * Shared helpers for the Chartboost adapter and its ad classes. It holds the keys read from the
 * server parameter bundle and turns the adapter's own error codes into PAGMErrorModel objects. It
 * also builds the three-entry banner size list that both the adapter and the banner ad match
 * against, and the Mediation descriptor handed to every Chartboost ad object. Finally, it forwards
 * the host's GDPR, CCPA and COPPA values to Chartboost before the SDK is started.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.chartboost;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.privacy.model.CCPA;
import com.chartboost.sdk.privacy.model.COPPA;
import com.chartboost.sdk.privacy.model.GDPR;

import java.util.ArrayList;
import java.util.List;

public class ChartboostAdapterutils {

    public static final String TAG = "chartboost_in_pangle";

    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_APP_KEY = "app_key";
    public static final String KEY_AD_SLOT_ID = "adn_slot_id";
    public static final String KEY_SUB_AD_TYPE = "sub_ad_type";

    public static final int ERROR_INVALID_CONTEXT = 100;
    public static final int ERROR_INVALID_APP_ID = 101;
    public static final int ERROR_INVALID_APP_KEY = 102;
    public static final int ERROR_INVALID_AD_SLOT_ID = 103;
    public static final int ERROR_INVALID_BANNER_SIZE = 104;


    /**
     * Codes 100 to 104 get a fixed message. Any other code keeps its number and gets a generic
     * text; for example, 7 becomes "Chartboost Adapter error Code: 7".
     */
    public static PAGMErrorModel getAdapterError(int errCode) {
        String message;
        switch (errCode) {
            case ERROR_INVALID_CONTEXT:
                message = "context might be null";
                break;
            case ERROR_INVALID_APP_ID:
                message = "invalid app id";
                break;
            case ERROR_INVALID_APP_KEY:
                message = "invalid app key";
                break;
            case ERROR_INVALID_AD_SLOT_ID:
                message = "invalid ad slot id";
                break;
            case ERROR_INVALID_BANNER_SIZE:
                message = "invalid banner size";
                break;
            default:
                message = "Chartboost Adapter error Code: " + errCode;
                break;
        }
        return new PAGMErrorModel(errCode, message);
    }

    /**
     * A new list is built on each call. The banner ad passes this same collection to
     * PAGMBannerUtils.mappingSize and then compares the result against these three sizes, so
     * adding an entry here also needs a matching branch in the banner's size conversion.
     */
    public static PAGMBannerUtils.PAGMBannerCollection getBannerSizeCollection() {
        List<PAGMBannerSize> bannerSizeList = new ArrayList<>();
        bannerSizeList.add(new PAGMBannerSize(Banner.BannerSize.STANDARD.getWidth(), Banner.BannerSize.STANDARD.getHeight()));
        bannerSizeList.add(new PAGMBannerSize(Banner.BannerSize.MEDIUM.getWidth(), Banner.BannerSize.MEDIUM.getHeight()));
        bannerSizeList.add(new PAGMBannerSize(Banner.BannerSize.LEADERBOARD.getWidth(), Banner.BannerSize.LEADERBOARD.getHeight()));
        return new PAGMBannerUtils.PAGMBannerCollection(bannerSizeList);
    }

    public static Mediation getMediationInfo() {
        // Reports the host name, the host SDK version and the adapter version. The version literal
        // is the same one ChartboostMediationAdapter.getAdapterVersion returns.
        return new Mediation("Pangle", PAGSdk.getSDKVersion(), "9.7.0.1");
    }

    /**
     * Each value of -1 means "not set" and skips that consent entirely. GDPR 1 maps to behavioral
     * and any other value to non-behavioral. CCPA 0 maps to opt-in-sale and any other value to
     * opt-out-sale. COPPA 1 maps to true and any other value to false.
     */
    public static void updatePrivacyStatus(Context context, int gdprConsent, int ccpa, int coppa) {
        PAGMLog.e(TAG, "gdpr: ", gdprConsent, ", ccpa: ", ccpa, ", coppa: ", coppa);
        if (gdprConsent != -1) {
            GDPR gdpr = new GDPR(gdprConsent == 1 ? GDPR.GDPR_CONSENT.BEHAVIORAL : GDPR.GDPR_CONSENT.NON_BEHAVIORAL);
            Chartboost.addDataUseConsent(context, gdpr);
        }

        if (ccpa != -1) {
            CCPA ccpaStatus = new CCPA(ccpa == 0 ? CCPA.CCPA_CONSENT.OPT_IN_SALE : CCPA.CCPA_CONSENT.OPT_OUT_SALE);
            Chartboost.addDataUseConsent(context, ccpaStatus);
        }

        if (coppa != -1) {
            COPPA coppaStatus = new COPPA(coppa == 1);
            Chartboost.addDataUseConsent(context, coppaStatus);
        }
    }

}
