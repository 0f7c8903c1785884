package unnamed;

import android.content.Context;

/**
 * Hands out the application component (one MultiStateHolder for the process) as the entry point
 * the caller asks for.
 */
public final class EntryPointResolver {
    private static volatile MultiStateHolder component;

    private EntryPointResolver() {
    }

    public static <T> T get(Context context, Class<T> entryPoint) {
        return entryPoint.cast(component());
    }

    public static MultiStateHolder component() {
        MultiStateHolder result = component;
        if (result == null) {
            synchronized (EntryPointResolver.class) {
                result = component;
                if (result == null) {
                    result = new MultiStateHolder();
                    component = result;
                }
            }
        }
        return result;
    }
}
