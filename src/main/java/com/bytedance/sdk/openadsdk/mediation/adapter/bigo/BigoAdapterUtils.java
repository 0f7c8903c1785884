/*
 * Holds the Bigo adapter's parameter keys and its own error codes, plus the helpers that the
 * initialize and load paths share. An error code becomes an error model with a readable message.
 * The banner sizes the adapter accepts are given as a fixed list, and the mute flag is read from a
 * request's mediation extras, with -1 standing for unset.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.bigo;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared constants and helpers for the Bigo adapter. Error codes 101 to 105 are raised by the
 * adapter's own checks, not by the Bigo SDK.
 */
public class BigoAdapterUtils {

    public static final String TAG = "bigo_in_pangle";

    /**
     * app_id and sub_ad_type are read from the server parameters Bundle by BigoMediationAdapter:
     * the first when the SDK is started, the second when a banner or interstitial format is
     * chosen.
     */
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_SLOT_ID = "adn_slot_id";
    public static final String KEY_SUB_AD_TYPE = "sub_ad_type";
    /** Local extra: -1 leaves the sound alone, 1 mutes video creatives, any other value unmutes. */
    public static final String KEY_MUTE_AUDIO = "mute_audio";

    /**
     * Each code below gets its own message in getAdapterError; 101 and 102 are raised by
     * BigoMediationAdapter.initialize when the context or app id is missing.
     */
    public static final int ERROR_INVALID_CONTEXT = 101;
    public static final int ERROR_INVALID_APP_ID = 102;
    public static final int ERROR_INVALID_SLOT_ID = 103;
    public static final int ERROR_INVALID_BANNER_SIZE = 104;
    public static final int ERROR_INVALID_NATIVE_ICON_VIEW = 105;

    /**
     * Codes without a case fall through to a generic message that keeps the number, e.g. 999 gives
     * "Bigo Adapter error Code: 999". The model always carries the code it was given.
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
            case ERROR_INVALID_SLOT_ID:
                message = "invalid ad slot id";
                break;
            case ERROR_INVALID_BANNER_SIZE:
                message = "invalid banner size";
                break;
            case ERROR_INVALID_NATIVE_ICON_VIEW:
                message = "icon view must be an ImageView";
                break;
            default:
                message = "Bigo Adapter error Code: " + errCode;
                break;
        }
        return new PAGMErrorModel(errCode, message);
    }

    /** The two sizes BigoBannerAd turns into a Bigo AdSize. */
    public static PAGMBannerUtils.PAGMBannerCollection getBannerSizeCollection() {
        // A new list is built on each call, so callers never share one collection.
        List<PAGMBannerSize> sizes = new ArrayList<>();
        sizes.add(new PAGMBannerSize(320, 50));
        sizes.add(new PAGMBannerSize(300, 250));
        return new PAGMBannerUtils.PAGMBannerCollection(sizes);
    }

    public static int getMuteAudioStatus(PAGMAdConfiguration configuration) {
        // -1 comes back both when the request has no mediation extras and when the extras lack
        // mute_audio, so callers see a single unset value.
        return configuration.getMediationExtras() == null ? -1 : configuration.getMediationExtras().getInt(KEY_MUTE_AUDIO, -1);
    }
}
