/*
 * Process-wide ConcurrentHashMap held in a static field and shared by all code that uses entries.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public abstract class SharedCacheRegistry {
    public static final ConcurrentHashMap entries = new ConcurrentHashMap();

    static {
        new HashMap();
    }
}
