/*
 * Single static BoundedCache, constructed with 128 and shared process-wide.
 */
package unnamed;

public abstract class SharedPoolHolder {
    public static final BoundedCache pool = new BoundedCache(128);
}
