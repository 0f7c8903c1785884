/*
 * Model loader that turns a GlideUrlModel into a LoadRequest carrying an HttpFetcher. When a
 * MultiTaskHandler is supplied, its target serves as a model cache, so equal models resolve to one
 * shared instance. The fetch timeout comes from the encode options.
 */
package unnamed;

import java.util.ArrayDeque;

public final class HttpUrlModelLoader implements Encoder2 {
    /**
     * Load option read on every buildLoadData call. It is created with the value 2500 and passed
     * on to HttpFetcher.
     */
    public static final LoadOption timeoutOption = LoadOption.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final MultiTaskHandler cache;

    public HttpUrlModelLoader(MultiTaskHandler multiTaskHandler) {
        this.cache = multiTaskHandler;
    }

    @Override
    public final LoadRequest buildLoadData(Object obj, int width, int height, EncodeOptions encodeOptions) {
        GlideUrlModel model = (GlideUrlModel) obj;
        MultiTaskHandler multiTaskHandler = this.cache;
        GlideUrlModel resolved = model;
        if (multiTaskHandler != null) {
            // The lookup key comes from KeyPool and goes back to its shared queue right after the
            // get, while holding a lock on that queue.
            KeyPool key = KeyPool.obtain(model);
            ModelCache modelCache = (ModelCacheImpl) multiTaskHandler.target;
            Object cachedValue = modelCache.get(key);
            ArrayDeque arrayDeque = KeyPool.queue;
            synchronized (arrayDeque) {
                arrayDeque.offer(key);
            }
            GlideUrlModel cached = (GlideUrlModel) cachedValue;
            if (cached == null) {
                // On a miss a fresh key is obtained for the put, because the lookup key has
                // already been returned to the pool.
                modelCache.put(KeyPool.obtain(model), model);
                cached = model;
            }
            resolved = cached;
        }
        int intValue = ((Integer) encodeOptions.get(timeoutOption)).intValue();
        return new LoadRequest(resolved, new HttpFetcher(resolved, intValue));
    }

    @Override
    public final boolean handles(Object obj) {
        GlideUrlModel glideUrlModel = (GlideUrlModel) obj;
        // Accepts every model. The cast throws ClassCastException for anything that is not a
        // GlideUrlModel.
        return true;
    }
}
