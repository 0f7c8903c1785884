package unnamed

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Loads the start of item's episode into the media cache, so that it plays without waiting when
 * the user swipes to it. A failed or cancelled preload leaves only what arrived.
 */
class PreloadChapterTask(private val item: DramaInfoItem) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (item.play_url.isEmpty()) return
        val url = MediaCache.mediaUrl(item.play_url)
        withContext(Dispatchers.IO) {
            val dataSource = MediaCache.dataSourceFactory().createDataSource() as CacheDataSource
            val spec = DataSpec.Builder().setUri(Uri.parse(url)).setPosition(0).setLength(PRELOAD_BYTES).build()
            try {
                CacheWriter(dataSource, spec, null, null).cache()
                AppLog2.log(TAG, "preloaded ${item.drama_id} $url")
            } catch (e: IOException) {
                AppLog2.log(TAG, "preload failed ${item.drama_id} $url: $e")
            }
        }
    }

    companion object {
        private const val TAG = "PreloadChapterTask"

        /** The first 1 MB, a few seconds of a short. */
        const val PRELOAD_BYTES = 1024L * 1024
    }
}
