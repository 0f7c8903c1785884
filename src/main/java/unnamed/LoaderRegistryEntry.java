/*
 * Immutable record that ties a model class and a data class to the ModelLoaderFactory registered
 * for that pair.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoaderFactory;

public final class LoaderRegistryEntry {
    public final Class dataClass;
    public final ModelLoaderFactory factory;
    public final Class modelClass;

    public LoaderRegistryEntry(Class cls, Class cls2, ModelLoaderFactory dataRewinder) {
        this.modelClass = cls;
        this.dataClass = cls2;
        this.factory = dataRewinder;
    }
}
