/*
 * Default ScrollConfig behaviour: pointer events are never intercepted and fling is always
 * enabled, whatever the arguments.
 */
package unnamed;

import androidx.compose.foundation.gestures.ScrollConfig;
import androidx.compose.ui.input.pointer.PointerEvent;

public abstract class ScrollConfigUtils {
    public static boolean shouldInterceptPointer(ScrollConfig scrollConfig, PointerEvent pointerEvent) {
        return false;
    }

    public static boolean isFlingEnabled(ScrollConfig scrollConfig) {
        return true;
    }
}
