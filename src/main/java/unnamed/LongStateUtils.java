/*
 * Static readers of a Compose LongState. Each returns its value as a boxed Long, as the generic
 * value object, or as a primitive unboxed from the boxed read.
 */
package unnamed;

import androidx.compose.runtime.LongState;

public abstract class LongStateUtils {
    public static Long getLongValueBoxed(LongState longState) {
        return Long.valueOf(longState.getLongValue());
    }

    public static Object getValueAsObject(LongState longState) {
        return longState.getValue();
    }

    public static long getLongPrimitive(LongState longState) {
        return getLongValueBoxed(longState).longValue();
    }
}
