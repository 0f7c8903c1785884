package unnamed

import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.zenvovia.happy.look.DramaApplication
import java.io.File

/**
 * The Shorts videos' disk cache: the player reads through it and the next episode is preloaded
 * into it. Entries are keyed by the video's URL (mediaUrl).
 */
object MediaCache {
    private const val MAX_BYTES = 200L * 1024 * 1024

    /** The media host in the field; the happylook.base_url setting points the app at another server. */
    private const val MEDIA_HOST = "https://api.video.example/"

    val cache: SimpleCache by lazy {
        val app = DramaApplication.getApp()
        SimpleCache(File(app.cacheDir, "shorts_media"), LeastRecentlyUsedCacheEvictor(MAX_BYTES), StandaloneDatabaseProvider(app))
    }

    /** The URL of a video: play_url is relative to the media host. */
    @JvmStatic
    fun mediaUrl(playUrl: String): String =
        (System.getProperty(ServerEnvManager.BASE_URL_PROPERTY) ?: MEDIA_HOST) + playUrl

    /** Reads through the cache, from the network on a miss (the response is then kept). */
    @JvmStatic
    fun dataSourceFactory(): DataSource.Factory =
        CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true))
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
}
