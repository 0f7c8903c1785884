/*
 * Static helpers on a PointerInputScope; most forward a density conversion to DensityConverters or
 * PointerDensity and return the result unchanged. The size and pending-pointer queries are fixed:
 * the size is always Size.Zero, no pointer is ever pending, and setting pointer enabled does
 * nothing. The fallback and update methods route through those fixed helpers, so they inherit the
 * same results.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.unit.DpRect;

public abstract class PointerScopeUtils {
    /**
     * Ignores the scope and returns the packed zero size for any input.
     */
    public static long getZeroSize(PointerInputScope scopeBase) {
        long zeroSize = Size.Companion.getZero_NH_jbRc();
        return zeroSize;
    }

    /**
     * Empty body, so updatePointerEnabled has no effect either.
     */
    public static void setPointerEnabled(PointerInputScope scopeBase, boolean isEnabled) {
    }

    public static boolean hasPendingPointer(PointerInputScope scope) {
        return false;
    }

    /**
     * Delegates to getZeroSize, so it never reflects the scope's real size.
     */
    public static long getSizeFallback(PointerInputScope pScope) {
        long pScopeSize = getZeroSize(pScope);
        return pScopeSize;
    }

    /**
     * Delegates to hasPendingPointer, so it always returns false.
     */
    public static boolean hasPointerFallback(PointerInputScope pScope) {

        boolean pScopeHasPendingPointer = hasPendingPointer(pScope);
        return pScopeHasPendingPointer;
    }

    public static int sizeToIntPx(PointerInputScope pScope, long sizeValue) {
        int result = DensityConverters.sizeToIntPx(pScope, sizeValue);
        return result;
    }

    public static int dpToIntPx(PointerInputScope pScope, float dpValue) {
        int result = DensityConverters.dpToIntPx(pScope, dpValue);
        return result;
    }

    public static void updatePointerEnabled(PointerInputScope pScope, boolean isEnabled) {
        setPointerEnabled(pScope, isEnabled);
    }

    /**
     * This method and dpToPacked go through PointerDensity; every other conversion here goes
     * through DensityConverters.
     */
    public static float toFloatPxFromLong(PointerInputScope pScope, long pValue) {
        float result = PointerDensity.toFloatPxFromLong(pScope, pValue);
        return result;
    }

    public static float toFloatPx(PointerInputScope pScope, float dpValue) {
        float result = DensityConverters.toFloatPx(pScope, dpValue);
        return result;
    }

    public static float intToFloatPx(PointerInputScope pScope, int pxValue) {
        float result = DensityConverters.intToFloatPx(pScope, pxValue);
        return result;
    }

    public static long toPackedPx(PointerInputScope pScope, long size) {
        long result = DensityConverters.toPackedPx(pScope, size);
        return result;
    }

    public static float toFloatFromPacked(PointerInputScope pScope, long packedTc) {
        float result = DensityConverters.toFloatFromPacked(pScope, packedTc);
        return result;
    }

    public static float floatToFloatPx(PointerInputScope pScope, float spValue) {
        float result = DensityConverters.floatToFloatPx(pScope, spValue);
        return result;
    }

    public static Rect toRectPx(PointerInputScope pScope, DpRect dpRect) {
        Rect result = DensityConverters.toRectPx(pScope, dpRect);
        return result;
    }

    public static long packedToPx(PointerInputScope pScope, long packedValue) {
        long result = DensityConverters.packedToPx(pScope, packedValue);
        return result;
    }

    public static long dpToPacked(PointerInputScope pScope, float value) {
        long result = PointerDensity.dpToPacked(pScope, value);
        return result;
    }

    public static long dpToLongPx(PointerInputScope pScope, float dpValue) {
        long result = DensityConverters.dpToLongPx(pScope, dpValue);
        return result;
    }

    public static long intToLongPx(PointerInputScope pScope, int pxValue) {
        long result = DensityConverters.intToLongPx(pScope, pxValue);
        return result;
    }
}
