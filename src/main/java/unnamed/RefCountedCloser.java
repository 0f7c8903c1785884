/*
 * A Closeable handle for one cache entry. Closing it decrements the entry's open count once per
 * handle, under the cache's lock.
 */
package unnamed;

import java.io.Closeable;

public final class RefCountedCloser implements Closeable {
    public boolean closed;
    public final DiskCache cache;
    public final CacheEntry entry;

    public RefCountedCloser(DiskCache cache, CacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        // A repeat close returns here, so one handle never decrements the count twice.
        if (this.closed) {
            return;
        }
        this.closed = true;
        DiskCache cache = this.cache;
        // Locking on the cache makes the decrement and the removal check atomic with other code
        // synchronized on the same cache.
        synchronized (cache) {
            CacheEntry entry = this.entry;
            // The last open reader removes an entry whose removal was deferred
            if (--entry.openCount == 0 && entry.pendingRemoval) {
                RegexPattern keyPattern = DiskCache.keyPattern;
                cache.removeEntry(entry);
            }
        }
    }
}
