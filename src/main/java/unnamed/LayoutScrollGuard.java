/*
 * Reports false for any layout info, so callers never see overscrolling.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutInfo;

public abstract class LayoutScrollGuard {
    public static boolean isOverscrolling(LayoutInfo layoutInfo) {
        return false;
    }
}
