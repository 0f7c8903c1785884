// Library-internal parts (OkHttp DiskLruCache) of the merged class DispatchLambda, moved aside: nothing in the app builds these kinds; kept out of the build.
package unnamed.lib

import java.io.IOException
import okhttp3.internal.cache.DiskLruCache

class DispatchLambdaLibraryParts(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) {
    fun invoke(input: Any?): Any? = when (kind) {
        4  -> {
            val cache = target as DiskLruCache; val editor = argument as DiskLruCache.Editor
            DiskLruCache.Editor.a(cache, editor, input as IOException)
        }
        else -> null
    }
}
