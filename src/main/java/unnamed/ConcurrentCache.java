/*
 * Shares one static thread-safe map; the raw type leaves keys and values unchecked.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ConcurrentCache {
	public static final ConcurrentHashMap entries = new ConcurrentHashMap<>();
}
