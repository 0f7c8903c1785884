/*
 * Static helpers shared by the app. They convert dp values to pixels with the screen density,
 * compare two media items on the fields that identify what is playing, and render a throwable's
 * stack trace to a String.
 */
package unnamed;

import android.content.Context;
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem;
import java.io.PrintWriter;
import java.io.StringWriter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static helpers shared across the app. The merged library parts (kotlinx.serialization, Coil and
 * Landscapist Compose, Ktor, OneSignal, Compose layout, coroutines, an ad listener base) are in
 * lib/SharedHelpersLibraryParts.
 */
public abstract class SharedHelpers {
    public static final int NONE = 0;

    public static int dpToPx(Context context, double d) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values. For
        // example, density 2.75 with d = 10 gives 27.5 + 0.5 = 28.0, which casts to 28.
        return (int) ((d * context.getResources().getDisplayMetrics().density) + 0.5d);
    }

    public static final boolean isSameMedia(PlayMediaItem playMediaItem, PlayMediaItem other) {
        Intrinsics.checkNotNullParameter(playMediaItem, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        // Equal only when drama id, play url, chapter id and sublist all match under null-tolerant
        // equality; all other fields are ignored.
        return Intrinsics.areEqual(playMediaItem.getDrama_id(), other.getDrama_id()) && Intrinsics.areEqual(playMediaItem.getPlay_url(), other.getPlay_url()) && Intrinsics.areEqual(playMediaItem.getChapter_id(), other.getChapter_id()) && Intrinsics.areEqual(playMediaItem.getSublist(), other.getSublist());
    }

    public static String stackTraceToString(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        th.printStackTrace(printWriter);
        // Flushing makes sure everything printStackTrace wrote is in the StringWriter before it is
        // read.
        printWriter.flush();
        String string = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}
