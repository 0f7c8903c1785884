/*
 * Static one-line wrappers over platform APIs. They build and read authentication-action slices
 * for the credentials provider, create a TracingConfig builder, and clear a BottomAppBar's outline
 * shadow colors. Callers pass in the builder or item, and no state is kept between calls.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.slice.Slice;
import android.app.slice.SliceItem;
import android.app.slice.SliceSpec;
import android.graphics.ImageDecoder;
import android.webkit.TracingConfig;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.List;

public abstract class AuthenticationSliceUtils {
    public static void resetAmbientShadowColor(BottomAppBar bottomAppBar) {
        // A color of 0 is fully transparent in Android's ARGB color ints, so the ambient shadow
        // disappears.
        bottomAppBar.setOutlineAmbientShadowColor(0);
    }

    public static boolean hasTitleHint(SliceItem sliceItem) {
        return sliceItem.hasHint("androidx.credentials.provider.authenticationAction.SLICE_HINT_TITLE");
    }

    public static Slice.Builder addActionToSlice(Slice.Builder builder, PendingIntent pendingIntent, Slice slice) {
        // The null subtype adds the action without any subtype label.
        return builder.addAction(pendingIntent, slice, null);
    }

    public static SliceSpec createAuthenticationSpec() {
        // Revision 0 of the spec type named AuthenticationAction.
        return new SliceSpec("AuthenticationAction", 0);
    }

    public static TracingConfig.Builder newTracingConfigBuilder() {
        return new TracingConfig.Builder();
    }

    public static void addTextToSlice(Slice.Builder builder, CharSequence charSequence, List list) {
        // The text is added with no subtype and with the caller's hint list.
        builder.addText(charSequence, null, list);
    }

    public static void resetShadowColor(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineSpotShadowColor(0);
    }

    public static void acceptImageSource(Object obj) {
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
    }

    public static boolean hasPendingIntentHint(SliceItem sliceItem) {
        return sliceItem.hasHint("androidx.credentials.provider.authenticationAction.SLICE_HINT_PENDING_INTENT");
    }
}
