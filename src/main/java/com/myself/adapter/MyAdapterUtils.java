package com.myself.adapter;

import android.content.Context;
import android.os.Bundle;

import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;

/**
 * Shared helpers of the AppLovin MAX adapter that the Pangle SDK hosts ("max_in_pangle"). Codes
 * 101 to 105 come from the adapter's own checks, 110 from a throwable caught around a load.
 */
public class MyAdapterUtils {
    public static final String TAG = "max_in_pangle";
    public static final String KEY_SCENARIO = "scenario";
    /** Local extra: -1 leaves the SDK's sound alone, 1 mutes, any other value unmutes. */
    public static final String KEY_MUTE_AUDIO = "mute_audio";

    public static PAGMErrorModel getAdapterError(int errorCode) {
        String message;
        switch (errorCode) {
            case 101:
                message = "Invalid banner size.";
                break;
            case 102:
                message = "context might be null";
                break;
            case 103:
                message = "invalid ad slot id";
                break;
            case 104:
                message = "invalid sdk key";
                break;
            case 105:
                message = "ad is not ready";
                break;
            default:
                message = "MAX Adapter error Code: " + errorCode;
                break;
        }
        return new PAGMErrorModel(errorCode, message);
    }

    /** A MAX load or show error with its own code and message. */
    public static PAGMErrorModel getAdnError(MaxError error) {
        return error == null ? new PAGMErrorModel(0, "unknown") : new PAGMErrorModel(error.getCode(), error.getMessage());
    }

    public static int getMuteAudioStatus(PAGMAdConfiguration configuration) {
        Bundle extras = configuration.getMediationExtras();
        return extras == null ? -1 : extras.getInt(KEY_MUTE_AUDIO, -1);
    }

    /** The MAX placement for a request: the "scenario" local extra, or null. */
    public static String getScenario(Bundle mediationExtras) {
        return mediationExtras == null ? null : mediationExtras.getString(KEY_SCENARIO);
    }

    /** -1 sends nothing; 1 gives MAX the user's consent, any other value withholds it. */
    public static void setPAConsent(int paConsent, Context context) {
        if (paConsent != -1) {
            AppLovinPrivacySettings.setHasUserConsent(paConsent == 1, context);
        }
    }
}
