/* Stand-in for the Pangle SDK's mediation API (not served): what every adapter ad answers. */
package com.bytedance.sdk.openadsdk.mediation.adapter;

public abstract class PAGMBaseAd {
    public enum AdIsReadyStatus {AD_IS_READY, AD_IS_NOT_READY}

    /** Adapters that can tell override this; a loaded ad counts as ready. */
    public AdIsReadyStatus isReadyStatus() {
        return AdIsReadyStatus.AD_IS_READY;
    }

    public void onDestroy() {
    }
}
