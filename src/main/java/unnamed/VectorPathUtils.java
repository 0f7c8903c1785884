/*
 * Static helpers of several kinds. Path helpers append fixed sequences of commands to a Compose
 * PathBuilder or create a new one; the others build strings, maps and ad errors, compute small
 * integer or double formulas, or log. Append methods change the passed builder in place, so call
 * order decides the shape. Create methods start with moveTo and return the builder open, so later
 * appends continue from its last point.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.graphics.vector.PathBuilder;

import com.tradplus.ads.base.common.TPError;
import com.tradplus.ads.common.util.LogUtil;

import java.util.HashMap;
import java.util.List;

public abstract class VectorPathUtils {
    /**
     * Draws a line to (f, f2), then a vertical run of f3 and a horizontal run of f4 relative to
     * the current point, then closes back to the subpath start.
     */
    public static void appendLinePath(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineToRelative(f4);
        pathBuilder.close();
    }

    /**
     * Makes a relative vertical step of f and closes the subpath. It then starts a new subpath at
     * (f2, f3) with a relative vertical step of f4 and leaves it open.
     */
    public static void appendVerticalPath(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.close();
        pathBuilder.moveTo(f2, f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    /**
     * Same pattern as appendVerticalPath with horizontal steps: relative step f, close, move to
     * (f2, f3), relative step f4.
     */
    public static void appendHorizontalPath(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.close();
        pathBuilder.moveTo(f2, f3);
        pathBuilder.horizontalLineToRelative(f4);
    }

    /**
     * Absolute variant: horizontal line to x=f, close, move to (f2, f3), then horizontal line to
     * x=f4. The new subpath stays open.
     */
    public static void appendHorizontalAbsolutePath(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.close();
        pathBuilder.moveTo(f2, f3);
        pathBuilder.horizontalLineTo(f4);
    }

    /**
     * Returns sin(d) scaled by d2 and shifted by d3, with d in radians; d=π/2, d2=3 and d3=1 give
     * 4.
     */
    public static double sinScaleOffset(double d, double d2, double d3) {
        return Math.sin(d) * d2 + d3;
    }

    /**
     * Computes (i + i2) - i3 - i4 in int arithmetic, which wraps on overflow; 5, 3, 2 and 1 give
     * 5.
     */
    public static int sumDifference(int i, int i2, int i3, int i4) {
        return ((i + i2) - i3) - i4;
    }

    /**
     * Adds i to the string's hashCode and multiplies the sum by i2; a null str throws
     * NullPointerException.
     */
    public static int hashMultiply(int i, int i2, String str) {
        return (str.hashCode() + i) * i2;
    }

    /**
     * Creates a builder that moves to (f, f2), lines to (f3, f4), then draws a vertical line to
     * y=f5. It is returned open so callers can keep appending.
     */
    public static PathBuilder createLinePath(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.lineTo(f3, f4);
        pathBuilder.verticalLineTo(f5);
        return pathBuilder;
    }

    /**
     * Builds a TPError from str, then sets its code from str2 and its message from str3.
     */
    public static TPError createTPError(String str, String str2, String str3) {
        TPError tPError = new TPError(str);
        tPError.setErrorCode(str2);
        tPError.setErrorMessage(str3);
        return tPError;
    }

    /**
     * A negative count throws IllegalArgumentException. Counts of 0 and 1 return constants without
     * building anything. Larger counts append one '=' per iteration, so 3 gives ===.
     */
    public static String repeatEqualsSign(int count) {
        if (count < 0) {
            throw new IllegalArgumentException(PushDataFactory.concat(count, "count is negative: "));
        }
        if (count == 0) {
            return "";
        }
        if (count == 1) {
            return "=";
        }
        if (1 > Integer.MAX_VALUE / count) {
            throw new OutOfMemoryError(MessageFormatter.wrap(count, "Repeating 1 bytes String ", " times will produce a String exceeding maximum size."));
        }
        // The capacity equals count because each appended piece is a single character.
        StringBuilder sb = new StringBuilder(count);
        for (int index = 0; index < count; index++) {
            sb.append("=");
        }
        return sb.toString();
    }

    /**
     * The result is str, i, str2, i2 in that order; i=4, i2=8, str w= and str2 ,h= give w=4,h=8.
     */
    public static String concatIntsWithStrings(int i, int i2, String str, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(str2);
        sb.append(i2);
        return sb.toString();
    }

    /**
     * Appends the Uri's string form; a null uri appends the text null.
     */
    public static String appendUri(String str, Uri uri) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(uri);
        return sb.toString();
    }

    public static String concatTwo(String str, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String concatFour(String str, String str2, String str3, String str4) {
        return str + str2 + str3 + str4;
    }

    /**
     * Appends to the caller's builder, changing it, then returns all of its contents, including
     * text that was already there.
     */
    public static String appendStringAndInt(StringBuilder sb, String str, int i) {
        sb.append(str);
        sb.append(i);
        return sb.toString();
    }

    /**
     * Appends the list in its toString form, such as [a, b], followed by the char.
     */
    public static String appendListAndChar(StringBuilder sb, List list, char c) {
        sb.append(list);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Returns the builder itself rather than a string, so the caller can keep appending.
     */
    public static StringBuilder newBuilderFromThree(String str, String str2, String str3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        sb.append(str3);
        return sb;
    }

    /**
     * Returns a new mutable HashMap holding the single entry str to str2.
     */
    public static HashMap singletonMap(String str, String str2) {
        HashMap hashMap = new HashMap();
        hashMap.put(str, str2);
        return hashMap;
    }

    /**
     * Draws a relative horizontal step f and a relative line by (f2, f3), then closes. It returns
     * the builder's whole node list, including nodes added before this call.
     */
    public static List createClosedRelativePath(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Invokes the composable lambda with the updater, the composer and i boxed as an Integer, then
     * opens a replaceable group keyed i2 that the caller must end.
     */
    public static void invokeWithUpdater(int i, ComposableFunction3 composableFunction3, SkippableUpdater skippableUpdater, Composer composer, int i2) {
        composableFunction3.invoke(skippableUpdater, composer, Integer.valueOf(i));
        composer.startReplaceableGroup(i2);
    }

    /**
     * Draws a relative horizontal step f and a relative vertical step f2, then an absolute
     * horizontal line to x=f3, and closes.
     */
    public static void appendRelativeClosedPath(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.close();
    }

    /**
     * Starts a new subpath at (f, f2), draws a vertical line to y=f3, then a relative horizontal
     * step f4, and leaves it open.
     */
    public static void appendMovePath(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineToRelative(f4);
    }

    /**
     * Any non-null argument throws ClassCastException; null returns normally.
     */
    public static void requireNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Passes str4 together with the concatenation of str, str2 and str3 to Logger.log.
     */
    public static void logPrefixed(String str, String str2, String str3, String str4) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        sb.append(str3);
        Logger.log(str4, sb.toString());
    }

    /**
     * Appends str to the caller's builder, changing it, then logs the builder's whole contents
     * through TradPlus LogUtil.ownShow.
     */
    public static void logAppended(String str, StringBuilder sb) {
        sb.append(str);
        LogUtil.ownShow(sb.toString());
    }

    /**
     * Computes (i - i2) * i3 + i4; 7, 2, 3 and 1 give 16.
     */
    public static int computeLinear(int i, int i2, int i3, int i4) {
        return (((i - i2) * i3) + i4);
    }

    /**
     * Moves to (f, f2), then draws a relative vertical step f3, a relative horizontal step f4 and
     * an absolute vertical line to y=f5, leaving the path open.
     */
    public static PathBuilder createPathWithRelative(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineToRelative(f4);
        pathBuilder.verticalLineTo(f5);
        return pathBuilder;
    }

    /**
     * Uses only absolute lines: horizontal to x=f, vertical to y=f2, horizontal to x=f3, then
     * closes.
     */
    public static void appendAbsolutePath(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.close();
    }

    /**
     * Draws a relative line by (f, f2), then an absolute horizontal line to x=f3 and an absolute
     * vertical line to y=f4, leaving the path open.
     */
    public static void appendMixedLinePath(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineTo(f4);
    }

    /**
     * Differs from createPathWithRelative only in the horizontal step, which is an absolute line
     * to x=f4.
     */
    public static PathBuilder createAbsolutePath(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineTo(f4);
        pathBuilder.verticalLineTo(f5);
        return pathBuilder;
    }
}
