/*
 * Default hooks for LayoutAwareModifierNode placement and remeasure events; both ignore their
 * arguments and do nothing.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.LayoutAwareModifierNode;

public abstract class LayoutAwareUtils {
    public static void onPlaced(LayoutAwareModifierNode layoutAwareModifierNode, LayoutCoordinates layoutCoordinates) {
    }

    public static void onRemeasured(LayoutAwareModifierNode layoutAwareModifierNode, long j) {
    }
}
