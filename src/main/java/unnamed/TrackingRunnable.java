/*
 * Runnable that builds a tracking URL with UrlBuilder.build from the base URL, an empty string and
 * the parameter. It then passes the URL to the tracking manager singleton together with a new
 * TrackingCallback.
 */
package unnamed;

import com.tp.adx.sdk.tracking.InnerTrackingManager;

public final class TrackingRunnable implements Runnable {
    public final String baseUrl;
    public final String trackingParam;

    public TrackingRunnable(String baseUrl, String trackingParam) {
        this.baseUrl = baseUrl;
        this.trackingParam = trackingParam;
    }

    @Override
    public final void run() {
        InnerTrackingManager.getInstance().innerTracking(UrlBuilder.build(this.baseUrl, "", this.trackingParam), new TrackingCallback());
    }
}
