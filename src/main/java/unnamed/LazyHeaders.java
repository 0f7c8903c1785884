/*
 * Maps header names to lists of value factories and, on first request, merges each list into one
 * comma-joined string per name, then caches that map. getHeaders builds the merged map once under
 * double-checked locking; equals and hashCode use the source map, never the cache.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LazyHeaders implements HeadersProvider {
    public final Map<String, List<StringHeaderFactory>> headers;
    public volatile Map<String, String> combinedHeaders;

    public LazyHeaders(final Map container) {
        // Wraps the given map as a read-only view rather than copying it.
        this.headers = Collections.unmodifiableMap(container);
    }

    public final HashMap<String, String> generateHeaders() {
        final HashMap<String, String> combinedHeaders = new HashMap<>();
        for (final Map.Entry<String, List<StringHeaderFactory>> entry : this.headers.entrySet()) {
            final List<StringHeaderFactory> elements = entry.getValue();
            final StringBuilder sb = new StringBuilder();
            // Empty values are skipped, and a comma follows a value unless it sits at the last
            // index, so the values "a", "", "b" join to "a,b".
            for (int size = elements.size(), i = 0; i < size; ++i) {
                final String headerValue = elements.get(i).value;
                if (!TextUtils.isEmpty(headerValue)) {
                    sb.append(headerValue);
                    if (i != elements.size() - 1) {
                        sb.append(',');
                    }
                }
            }
            final String value = sb.toString();
            // A name whose values are all empty gets no entry in the result.
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            combinedHeaders.put(entry.getKey(), value);
        }
        return combinedHeaders;
    }

    public final Map<String, String> getHeaders() {
        if (this.combinedHeaders == null) {
            synchronized (this) {
                if (this.combinedHeaders == null) {
                    // Because the field is volatile, other threads that read it outside the lock
                    // see the fully built map once it is assigned, never a half-built one.
                    this.combinedHeaders = Collections.unmodifiableMap(this.generateHeaders());
                }
            }
        }
        return this.combinedHeaders;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof LazyHeaders && this.headers.equals(((LazyHeaders) o).headers);
    }

    @Override
    public final int hashCode() {
        return this.headers.hashCode();
    }

    @Override
    public final String toString() {
        return "LazyHeaders{headers=" + this.headers + '}';
    }
}
