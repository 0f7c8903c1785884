package unnamed

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

object GlideRequestOptions {
    /** Covers and first frames: cached on disk as Glide decides, shown without a fade. */
    @JvmField
    val DEFAULT_OPTIONS: RequestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .dontAnimate()
}
