/*
 * Wraps single platform calls in static methods, one call each: building ad-impression requests
 * and web-source builders, setting a background start mode on ActivityOptions, making a named
 * SurfaceSyncGroup, setting a surface lifecycle, and turning on handwriting for an EditText or
 * SearchBar. Two methods have empty bodies.
 */
package unnamed;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;
import android.adservices.measurement.WebSourceParams;
import android.app.ActivityOptions;
import android.net.Uri;
import android.view.SurfaceView;
import android.widget.EditText;
import android.window.SurfaceSyncGroup;

import com.google.android.material.search.SearchBar;

public abstract class ExoPlatformCompat {
    public static ReportImpressionRequest createImpressionRequest(long ad_selection_id, AdSelectionConfig ad_selection_config) {
        return new ReportImpressionRequest(ad_selection_id, ad_selection_config);
    }
    public static WebSourceParams.Builder createWebSourceParamsBuilder(Uri uri) {
        return new WebSourceParams.Builder(uri);
    }
    public static ActivityOptions withBackgroundActivityStartMode(ActivityOptions activity_options) {
        // Returns the ActivityOptions that the setter hands back, so the call can be chained.
        return activity_options.setPendingIntentBackgroundActivityStartMode(1);
    }
    public static SurfaceSyncGroup createSurfaceSyncGroup() {
        // Each call makes a new group under the same fixed name.
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }
    public static void applySurfaceLifecycle(SurfaceView surfaceView) {
        surfaceView.setSurfaceLifecycle(2);
    }
    public static void enableHandwriting(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }
    public static void setHandwritingBounds(SearchBar searchBar, float startOffset, float endOffset) {
        // startOffset and endOffset map to the left and right offsets, while top and bottom stay
        // at 0.
        searchBar.setHandwritingBoundsOffsets(startOffset, 0.0f, endOffset, 0.0f);
    }
    public static void noOp() {
    }
    public static void doNothing() {
    }
}
