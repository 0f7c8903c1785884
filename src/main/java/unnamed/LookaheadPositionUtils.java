/*
 * Helpers that forward to LookaheadScope position lookups; one of them fills in omitted arguments
 * from a bit mask.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LookaheadScope;
import androidx.compose.ui.layout.LookaheadScopeKt;

public abstract class LookaheadPositionUtils {
    public static long localLookaheadPositionOfDefault(LookaheadScope lookaheadScope, LayoutCoordinates layoutCoordinates, LayoutCoordinates layoutCoordinates2, long j, boolean z, int i, Object obj) {
        // A non-null trailing argument is rejected, because default arguments are not supported on
        // super calls.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: localLookaheadPositionOf-au-aQtc");
        }
        // Bit 2 of the mask means the offset was omitted and becomes Offset zero, and bit 4 means
        // the flag was omitted and becomes true. For example, mask 6 uses both defaults, while
        // mask 0 keeps both arguments as passed.
        if ((i & 2) != 0) {
            j = Offset.Companion.getZero_F1C5BW0();
        }
        if ((i & 4) != 0) {
            z = true;
        }
        return lookaheadScope.localLookaheadPositionOf_au_aQtc(layoutCoordinates, layoutCoordinates2, j, z);
    }

    public static long localLookaheadPositionOf(LookaheadScope lookaheadScope, LayoutCoordinates layoutCoordinates, LayoutCoordinates layoutCoordinates2, long j, boolean z) {
        return LookaheadScopeKt.localLookaheadPositionOf_Fgt4K4Q(lookaheadScope, layoutCoordinates, layoutCoordinates2, j, z);
    }
}
