/*
 * Immutable holder that pairs a key with a DataFetcher; its resources field is always the empty
 * list. The constructor rejects a null key or a null fetcher through Glide's Preconditions, which
 * throws NullPointerException with the message Argument must not be null.
 */
package unnamed;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.Preconditions;

import java.util.Collections;
import java.util.List;

public final class LoadRequest {
    public final DigestWritable key;
    public final DataFetcher options;
    public final List resources;

    public LoadRequest(DigestWritable digestWritable, DataFetcher dataFetcher) {
        List list = Collections.EMPTY_LIST;
        Preconditions.checkNotNull(digestWritable, "Argument must not be null");
        this.key = digestWritable;
        Preconditions.checkNotNull(list, "Argument must not be null");
        this.resources = list;
        Preconditions.checkNotNull(dataFetcher, "Argument must not be null");
        this.options = dataFetcher;
    }
}
