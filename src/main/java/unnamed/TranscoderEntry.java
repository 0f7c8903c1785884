/*
 * Immutable record that links an input class and an output class to the ResourceTranscoder
 * registered for that pair.
 */
package unnamed;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class TranscoderEntry {
    public final Class inputClass;
    public final Class outputClass;
    public final ResourceTranscoder codec;

    public TranscoderEntry(Class cls, Class cls2, ResourceTranscoder transcoder) {
        this.inputClass = cls;
        this.outputClass = cls2;
        this.codec = transcoder;
    }
}
