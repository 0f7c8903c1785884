/*
 * Reports intrinsic measuring as off: isIntrinsicEnabled returns false without reading the scope.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasureScope;

public abstract class IntrinsicMeasureHelper {
    public static
    boolean isIntrinsicEnabled(IntrinsicMeasureScope intrinsicMeasureScope) {
        return false;
    }
}
