package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * resources is always the shared immutable Collections.EMPTY_LIST here. Adding to it throws
 * UnsupportedOperationException.
 */
public final class LoadRequest {
    public final DigestWritable key;
    public final RequestOptions options;
    public final List resources;

    public LoadRequest(DigestWritable digestWritable, RequestOptions requestOptions) {
        List list = Collections.EMPTY_LIST;
        ExperimentConfig.checkNotNull(digestWritable, "Argument must not be null");
        this.key = digestWritable;
        ExperimentConfig.checkNotNull(list, "Argument must not be null");
        this.resources = list;
        ExperimentConfig.checkNotNull(requestOptions, "Argument must not be null");
        this.options = requestOptions;
    }
}
