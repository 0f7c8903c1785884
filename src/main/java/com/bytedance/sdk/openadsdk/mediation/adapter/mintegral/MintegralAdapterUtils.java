/*
 * Holds the Mintegral adapter's server-parameter keys and error codes, and the helpers its ad
 * classes share. Errors come either from getAdapterError, which maps an adapter code to a fixed
 * message, or from getAdnError, which wraps a Mintegral message under code 100. getUnitId combines
 * the context and unit id checks, so a load path can stop on null without reporting a second time.
 * setPAConsent passes the personalized-ads signal to the Mintegral SDK singleton.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.mintegral;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.mbridge.msdk.out.MBridgeSDKFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared constants and helpers for the Mintegral adapter. Codes 101 to 107 come from the adapter's
 * own checks, 100 carries a Mintegral error text and 108 a throwable caught around an SDK call.
 * The Mintegral unit id is the "adn_slot_id" server parameter, its placement id "adn_unit_id".
 */
public class MintegralAdapterUtils {
    public static final String TAG = "mintegral_in_pangle";
    public static final String KEY_UNIT_ID = "adn_slot_id";
    public static final String KEY_PLACEMENT_ID = "adn_unit_id";

    public static final int ERROR_ADN = 100;
    public static final int ERROR_INVALID_APP_KEY = 101;
    public static final int ERROR_INVALID_APP_ID = 102;
    public static final int ERROR_INVALID_UNIT_ID = 103;
    public static final int ERROR_INVALID_BANNER_SIZE = 104;
    public static final int ERROR_INVALID_CONTEXT = 105;
    public static final int ERROR_AD_NOT_READY = 106;
    public static final int ERROR_EMPTY_BID_TOKEN = 107;

    public static PAGMErrorModel getAdapterError(int errorCode) {
        String message;
        switch (errorCode) {
            case ERROR_INVALID_APP_KEY:
                message = "invalid app key";
                break;
            case ERROR_INVALID_APP_ID:
                message = "invalid app id";
                break;
            case ERROR_INVALID_UNIT_ID:
                message = "invalid ad slot id";
                break;
            case ERROR_INVALID_BANNER_SIZE:
                message = "invalid banner size";
                break;
            case ERROR_INVALID_CONTEXT:
                message = "context might be null";
                break;
            case ERROR_AD_NOT_READY:
                message = "ad is not ready";
                break;
            case ERROR_EMPTY_BID_TOKEN:
                message = "bidding token is empty";
                break;
            default:
                // Codes without a case, such as 100 or 108, get a generic text that keeps the
                // number, e.g. 108 gives "Mintegral Adapter error Code: 108".
                message = "Mintegral Adapter error Code: " + errorCode;
                break;
        }
        return new PAGMErrorModel(errorCode, message);
    }

    public static PAGMErrorModel getAdnError(String message) {
        // Every failure reported by the SDK shares code 100, so only the message tells them apart.
        return new PAGMErrorModel(ERROR_ADN, message);
    }

    /** -1 leaves personalized ads as they are; 1 allows them and any other value turns them off. */
    public static void setPAConsent(int paConsent) {
        if (paConsent != -1) {
            // e.g. 1 passes true, 0 or 2 pass false, and -1 makes no SDK call at all.
            MBridgeSDKFactory.getMBridgeSDK().setAllowPersonalizedAds(paConsent == 1);
        }
    }

    public static PAGMBannerUtils.PAGMBannerCollection getBannerSizeCollection() {
        // A new list is built on each call, so callers never share one collection.
        List<PAGMBannerSize> sizes = new ArrayList<>();
        sizes.add(new PAGMBannerSize(320, 50));
        sizes.add(new PAGMBannerSize(300, 250));
        return new PAGMBannerUtils.PAGMBannerCollection(sizes);
    }

    /**
     * The request's Mintegral unit id, or null after reporting a missing context (105) or unit id
     * (103) to the callback.
     */
    public static String getUnitId(PAGMAdConfiguration configuration, PAGMAdLoadCallback<?> callback) {
        String unitId = configuration.getServerParameters().getString(KEY_UNIT_ID);
        // The unit id is read first, but the context is checked first, so a request missing both
        // reports 105, not 103.
        if (configuration.getContext() == null) {
            callback.onFailure(getAdapterError(ERROR_INVALID_CONTEXT));
            return null;
        }
        // A missing key gives null from Bundle.getString; null and the empty string both fail with
        // 103.
        if (TextUtils.isEmpty(unitId)) {
            callback.onFailure(getAdapterError(ERROR_INVALID_UNIT_ID));
            return null;
        }
        return unitId;
    }

    public static String getPlacementId(PAGMAdConfiguration configuration) {
        // Unlike getUnitId, there is no check and no callback here: an absent key gives null.
        return configuration.getServerParameters().getString(KEY_PLACEMENT_ID);
    }
}
