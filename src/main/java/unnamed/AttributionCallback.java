package unnamed;

import com.adjust.sdk.AdjustAttribution;

/**
 * Receives the install attribution Adjust has (Adjust.getAttribution(), null until known): keeps
 * it in AdjustSdkHelper.attribution and stops further requests once known.
 */
public final class AttributionCallback {
    public void onAttributionRead(AdjustAttribution value) {
        if (value == null) {
            return;
        }
        AdjustSdkHelper.attribution = value;
        AdjustSdkHelper.attributionRequested = true;
    }
}
