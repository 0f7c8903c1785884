/*
 * Builds the adapter's error models: fixed messages for its own check codes, and a copy of the
 * code and message of an ironSource error.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.ironsource;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class IronSourceAdapterUtils {

    public static final String TAG = "ironsource_in_pangle";

    public static final String KEY_APP_KEY = "app_id";

    public static final String KEY_INSTANCE_ID = "adn_slot_id";

    public static final int ERROR_INVALID_APP_KEY = 101;

    public static final int ERROR_INVALID_INSTANCE_ID = 102;

    public static final int ERROR_INSTANCE_ID_NOT_AVAILABLE = 103;

    public static final int ERROR_CONTEXT_NOT_ACTIVITY = 104;

    public static final String MEDIATION_VERSION = "100";

    public static final String MEDIATION_NAME = "Pangle";

    /**
     * Codes 101 to 104 get a fixed message; any other code keeps the default text, e.g. 500 gives
     * "ironSource errorCode : 500". The code itself is passed through unchanged.
     */
    public static PAGMErrorModel getAdapterError(int errorCode) {

        String errorMessage = "ironSource errorCode : " + errorCode;

        switch (errorCode) {
            case ERROR_INVALID_APP_KEY:
                errorMessage = "App key might be null";
                break;
            case ERROR_INVALID_INSTANCE_ID:
                errorMessage = "instance id might be null";
                break;
            case ERROR_INSTANCE_ID_NOT_AVAILABLE:
                errorMessage = "instance id is not available";
                break;
            case ERROR_CONTEXT_NOT_ACTIVITY:
                errorMessage = "context must be activity";
                break;

        }

        return new PAGMErrorModel(errorCode, errorMessage);
    }

    /**
     * Reads the code and message straight from the ironSource error, so a null error throws here.
     */
    public static PAGMErrorModel getIronSourceError(IronSourceError error) {
        int errorCode = error.getErrorCode();
        String errorMessage = error.getErrorMessage();
        return new PAGMErrorModel(errorCode, errorMessage);
    }

}
