/*
 * Static helpers shared by the InMobi adapter classes. It holds the server-parameter keys, the log
 * tag and the error codes. It turns InMobi request statuses and adapter-side failures into
 * PAGMErrorModel values, translates GDPR and COPPA settings into InMobi SDK calls and consent
 * JSON, parses the placement id, and lists the supported banner sizes. Error codes fall into three
 * bands: 100–108 for adapter-side checks and caught throwables, 300–301 for show and reward
 * failures, and 200–221 for InMobi request statuses.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.inmobi;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.sdk.InMobiSdk;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inmobi Adapter utils
 */
public class InmobiAdapterUtils {
    /**
     * Keys read from server-parameter bundles; initialize reads the InMobi app id under
     * KEY_ACCOUNT_ID.
     */
    public static final String KEY_ACCOUNT_ID = "app_id";
    public static final String KEY_AD_PLACEMENT_ID = "adn_slot_id";
    public static final String KEY_SUB_AD_TYPE = "sub_ad_type";
    /**
     * Log tag used by every InMobi adapter log line.
     */
    public static final String TAG = "inmobi_in_pangle";

    /**
     * Inmobi Adapter init error
     */
    public static final int ERROR_ADN_INIT_ERROR = 100;
    /**
     * getAdapterError supplies messages for 101–107. Codes 100 and 108 are built directly by the
     * adapter and load tasks with their own messages.
     */
    public static final int ERROR_INVALID_CONTEXT = 101;
    public static final int ERROR_INVALID_APP_ID = 102;
    public static final int ERROR_INVALID_APP_KEY = 103;
    public static final int ERROR_INVALID_AD_SLOT_ID = 104;
    public static final int ERROR_INVALID_BANNER_SIZE = 105;
    public static final int ERROR_EMPTY_NATIVE_MEDIA_VIEW = 106;
    public static final int ERROR_INVALID_NATIVE_AD = 107;
    public static final int ERROR_ADN_INTERNAL_THROWABLE = 108;

    /**
     * Show and reward failure codes, turned into models by getInmobiAdnError(int).
     */
    public static final int ERROR_AD_SHOW_FAILED = 300;
    public static final int ERROR_AD_REWARD_FAILED = 301;

    /**
     * Update privacy status.
     */
    public static void updatePrivacyStatus(int gdprStatus, int ccpaStatus, int coppaStatus) {
        // GDPR consent is always pushed to the SDK. COPPA is applied only when its value is not
        // -1: 1 sets age-restricted to true, and any other value sets it to false. For example, -1
        // makes no call and 0 calls setIsAgeRestricted(false).
        PAGMLog.d(TAG, "gdpr you set is: ", gdprStatus, ", coppa you set is: ", coppaStatus);
        // GDPR
        InMobiSdk.updateGDPRConsent(getConsentObject(gdprStatus));
        // Builds a second consent object with the same content, only for the log line.
        PAGMLog.d(TAG, "Inmobi API updateGDPRConsent", "(", getConsentObject(gdprStatus), ")");

        // COPPA
        if (coppaStatus != -1) {
            PAGMLog.d(TAG, "Inmobi API setIsAgeRestricted", "(", (coppaStatus == 1) , ")");
            InMobiSdk.setIsAgeRestricted(coppaStatus == 1);
        }
    }

    /**
     * For -1 it returns {"gdpr":0}; for any other value it sets "gdpr" to 1 and
     * "gdpr_consent_available" to whether the status equals 1. For example, 0 gives
     * {"gdpr":1,"gdpr_consent_available":false}. It never returns null; after a JSONException the
     * partly filled object is logged and returned.
     */
    public static JSONObject getConsentObject(int gdprStatus) {
        JSONObject consent = new JSONObject();
        try {
            if (gdprStatus == -1) {
                consent.put("gdpr", 0);
            } else {
                consent.put("gdpr", 1);
                consent.put("gdpr_consent_available", gdprStatus == 1);
            }

        } catch (JSONException e) {
            PAGMLog.e(TAG, "getConsentObject", e.getMessage());
        }

        return consent;
    }

    /**
     * Convert serverParameter placementID to Long
     */
    public static long getPlacementId(@NonNull Bundle serverParameters) {
        // A missing, empty or non-numeric id yields 0, so callers cannot tell 0 apart from an
        // invalid id. For example, "12345" gives 12345 and "abc" gives 0 with an error log.
        String placementID = serverParameters.getString(KEY_AD_PLACEMENT_ID);
        long pid = 0;
        if (!TextUtils.isEmpty(placementID)) {
            try {
                pid = Long.parseLong(placementID);
            } catch (NumberFormatException e) {
                PAGMLog.e(TAG, "placement id cannot be casted to a Long type");
            }
        }
        return pid;
    }

    /**
     * Parser Inmobi show and reward error code to PAGM error.
     */
    public static PAGMErrorModel getInmobiAdnError(int errorCode) {
        String errorMessage;
        // Codes 300 and 301 get specific messages. Any other code keeps its value in the model and
        // gets a generic message.
        switch (errorCode) {
            case ERROR_AD_SHOW_FAILED:
                errorMessage = "Inmobi ad failed to show";
                break;
            case ERROR_AD_REWARD_FAILED:
                errorMessage = "Inmobi reward ad failed to earn rewards";
                break;
            default:
                errorMessage = "Inmobi Adn error Code: ";
        }
        return new PAGMErrorModel(errorCode, errorMessage);
    }

    public static PAGMErrorModel getInmobiAdnError(@NonNull InMobiAdRequestStatus status) {
        int errorCode;
        // Each InMobi status maps to a fixed code from 201 to 221, and any status not listed maps
        // to 200. For example, NO_FILL gives 203. The message always comes from the status itself.
        switch (status.getStatusCode()) {
            case NO_ERROR:
                errorCode = 201;
                break;
            case NETWORK_UNREACHABLE:
                errorCode = 202;
                break;
            case NO_FILL:
                errorCode = 203;
                break;
            case REQUEST_INVALID:
                errorCode = 204;
                break;
            case REQUEST_PENDING:
                errorCode = 205;
                break;
            case REQUEST_TIMED_OUT:
                errorCode = 206;
                break;
            case INTERNAL_ERROR:
                errorCode = 207;
                break;
            case SERVER_ERROR:
                errorCode = 208;

                break;
            case AD_ACTIVE:
                errorCode = 209;
                break;
            case EARLY_REFRESH_REQUEST:
                errorCode = 210;
                break;
            case AD_NO_LONGER_AVAILABLE:
                errorCode = 211;
                break;
            case MISSING_REQUIRED_DEPENDENCIES:
                errorCode = 212;
                break;
            case REPETITIVE_LOAD:
                errorCode = 213;
                break;
            case GDPR_COMPLIANCE_ENFORCED:
                errorCode = 214;
                break;
            case GET_SIGNALS_CALLED_WHILE_LOADING:
                errorCode = 215;
                break;
            case LOAD_WITH_RESPONSE_CALLED_WHILE_LOADING:
                errorCode = 216;
                break;
            case INVALID_RESPONSE_IN_LOAD:
                errorCode = 217;
                break;
            case MONETIZATION_DISABLED:
                errorCode = 218;
                break;
            case CALLED_FROM_WRONG_THREAD:
                errorCode = 219;
                break;
            // The default branch sits before two cases, but Java chooses a matching case wherever
            // it appears, so CONFIGURATION_ERROR and LOW_MEMORY still map to 220 and 221.
            default:
                errorCode = 200;
                break;
            case CONFIGURATION_ERROR:
                errorCode = 220;
                break;
            case LOW_MEMORY:
                errorCode = 221;
                break;
        }
        return new PAGMErrorModel(errorCode, status.getMessage());
    }

    /**
     * Parser catch route error to PAGM error.
     */
    public static PAGMErrorModel getAdapterError(int errorCode) {
        String errorMessage;
        // Only 101–107 have specific messages. Other codes, including 100 and 108, keep their
        // value and get the generic text.
        switch (errorCode) {
            case ERROR_INVALID_CONTEXT:
                errorMessage = "context might be null";
                break;
            case ERROR_INVALID_APP_ID:
                errorMessage = "invalid app id";
                break;
            case ERROR_INVALID_APP_KEY:
                errorMessage = "invalid app key";
                break;
            case ERROR_INVALID_AD_SLOT_ID:
                errorMessage = "invalid ad slot id";
                break;
            case ERROR_INVALID_BANNER_SIZE:
                errorMessage = "invalid banner size";
                break;
            case ERROR_EMPTY_NATIVE_MEDIA_VIEW:
                errorMessage = "mediaView is empty";
                break;
            case ERROR_INVALID_NATIVE_AD:
                errorMessage = "the returned ads have diverged";
                break;
            default:
                errorMessage   = "Inmobi Adapter error Code: ";
        }
        return new PAGMErrorModel(errorCode, errorMessage);
    }

    /**
     * Inmobi banner sizes mapping
     */
    public static PAGMBannerUtils.PAGMBannerCollection getBannerSizeCollections() {
        // Builds a new list on each call with two fixed sizes, 320x50 and 300x250, plus the false
        // flag passed to the collection.
        ArrayList<PAGMBannerSize> customPAGMBannerSizes = new ArrayList<>();
        customPAGMBannerSizes.add(new PAGMBannerSize(320, 50));
        customPAGMBannerSizes.add(new PAGMBannerSize(300, 250));

        return new PAGMBannerUtils.PAGMBannerCollection(customPAGMBannerSizes, false);
    }
}
