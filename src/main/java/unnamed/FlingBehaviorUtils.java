/*
 * Accepts a fling behavior and a density but changes neither, so calling it has no effect.
 */
package unnamed;

import androidx.compose.foundation.gestures.ScrollableDefaultFlingBehavior;
import androidx.compose.ui.unit.Density;

public abstract class FlingBehaviorUtils {
    public static void applyFlingDensity(ScrollableDefaultFlingBehavior scrollableDefaultFlingBehavior, Density density) {
    }
}
