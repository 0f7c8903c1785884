// Library-internal parts (Coil memory cache and disk-cache editor, Glide stream encoder / rewinder /
// model-cache loader factory, Ktor URL-decoded values builder and pipeline, a file-channel opener,
// an ad SDK's SecondaryLineItem text and event hook) of the merged class MultiTaskHandler, moved
// aside: nothing in the app builds these kinds; kept out of the build.
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.fragment.app.FragmentActivity
import coil.memory.MemoryCache
import coil.request.Parameters
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadCallback
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadCallback
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadCallback
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.reward.activity.RewardActivity
import com.zenvovia.happy.look.ui.activity.SettingActivity
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.channels.FileChannel
import kotlin.math.abs
import kotlinx.coroutines.CancellableContinuationImpl

/**
 * One holder whose target field takes a different type per constructor and kind: a WrappedStream,
 * BufferPool, ValuesStore, CacheEditor, ImageLoaderCore, File, ParcelFileDescriptor,
 * SecondaryLineItem or MultiTaskHandler. Each method casts target to the type it needs, so a
 * method called on an instance built around another type throws ClassCastException.
 */
class MultiTaskHandlerLibraryParts(var target: Any?, val kind: Int) : LoaderFactory, StreamRewinder, FileEncoder, ValuesBuilder {

    companion object {

        @JvmStatic
        fun buildResult(
            hint: MemoryCacheHint?,
            request: ImageRequestSpec,
            key: MemoryCache.Key,
            cached: CachedBitmap
        ): LoadSuccess {
            // The drawable wraps the cached bitmap with the request context's resources; the disk
            // cache key and the sampled flag come from the cached entry's extras, and a missing or
            // non-Boolean sampled flag counts as false.
            val resources = request.context.resources
            val drawable = BitmapDrawable(resources, cached.bitmap)
            val entries = cached.extras
            val diskCacheKey = entries["coil#disk_cache_key"] as? String
            var isSampled = entries["coil#is_sampled"] as? Boolean
            isSampled = isSampled ?: false
            // No hint means the placeholder is reported as not cached.
            val isPlaceholderCached = hint != null && hint.isPlaceholderCached
            return LoadSuccess(drawable, request, 1, key, diskCacheKey, isSampled, isPlaceholderCached)
        }

    }

    /**
     * Kind 7 gets an LruModelCache built with 500 as target; any other kind wraps a new
     * MultiTaskHandler(7), which is what createDecoder later casts target to.
     */
    constructor(kind: Int) : this(
        if (kind == 7) LruModelCache(500L) else MultiTaskHandler(7), kind
    )


    constructor(context: Context) : this(
        ContextBoundHelper(
            context, 5
        ), 3
    )

    /**
     * Kind 29 around a ValuesStore: putValues, getValues, names and entries all read or write this
     * store.
     */
    constructor(builder: ValuesStore) : this(
        builder, 29
    )

    constructor(
        loader: ImageLoaderCore,
        requestService: ImageRequestService
    ) : this(loader, 5)

    /**
     * The stream is marked before anything reads it, so rewindStream's reset returns to the start
     * as long as no more than 5 × 1024 × 1024 = 5,242,880 bytes were read since the mark.
     */
    constructor(stream: InputStream, pool: BufferPool) : this(
        WrappedStream(stream, pool).also {
            it.mark(5 * 1024 * 1024)
        }, 2
    )

    private fun trackEvent(key: String, value: String, extras: EventExtras) {
    }

    private fun reportEvent(key: String, value: String, extras: EventExtras) {
    }

    override fun handleStatus(key: String, value: String, extras: EventExtras) {
    }

    override fun closeStream() {
        (target as WrappedStream).release()
    }

    /**
     * Entries come decoded from the store through CommonUtils.decodeParameters, not straight from
     * its raw map.
     */
    override fun entries(): Set<*> {
        return (CommonUtils.decodeParameters(target as ValuesStore) as DecodedValues).entries()
    }

    /**
     * Names and values are encoded with different flags before storage, and each value must be a
     * String or the cast throws.
     */
    override fun putValues(name: String, values: Iterable<*>) {
        (target as ValuesStore).putValues(UrlCodec.encodeComponent(name, false), values.map {
            it as String
            UrlCodec.encodeComponent(it, true)
        })
    }

    /**
     * The name is encoded the same way putValues stores it, so lookups match; null when the store
     * holds nothing under that name, otherwise each stored value is decoded.
     */
    override fun getValues(name: String): List<*>? {
        return (target as ValuesStore).getValues(UrlCodec.encodeComponent(name, false))?.map {
            UrlCodec.decodeComponent(it, 0, 0, 11)
        }
    }

    /**
     * Copies the input stream into the file through a 65,536-byte buffer borrowed from the pool,
     * at most that many bytes per read. It returns true only after every read chunk was written
     * and the stream was closed; an IOException is logged when DEBUG is loggable and yields false.
     */
    override fun encodeToFile(data: Any, file: File, options: EncodeOptions): Boolean {
        val input = data as InputStream
        val pool = target as BufferPool
        val buffer = pool.obtain(65536, ByteArray::class.java) as ByteArray
        var success = false
        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            while (true) {
                val read: Int = input.read(buffer)
                if (read == -1) {
                    break
                }
                outputStream.write(buffer, 0, read)
            }
            outputStream.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            try {
                // The null-safe close covers a FileOutputStream constructor that threw; after a
                // successful copy this is a second close, which FileOutputStream ignores.
                outputStream?.close()
            } catch (e: IOException) {
            }
            // The buffer goes back to the pool on every path, including exceptions other than
            // IOException, which still propagate.
            pool.recycle(buffer)
        }
        return success
    }

    /**
     * Resets to the mark set in the stream constructor and hands back the same stream object, not
     * a new one.
     */
    override fun rewindStream(): Any {
        (target as WrappedStream).apply {
            reset()
        }
        return (target as WrappedStream)
    }

    /**
     * Each stored key is decoded; keys that decode to the same text collapse into one entry of the
     * set.
     */
    override fun names(): Set<*> {
        return (target as ValuesStore).values.keys.map {
            UrlCodec.decodeComponent(it, 0, 0, 15)
        }.toSet()
    }

    override fun createDecoder(registry: LoaderRegistry): DataLoader {
        return UrlDataLoader(target as MultiTaskHandler)
    }

    /**
     * The editor is completed and its entry read back while holding the cache's lock, so no other
     * caller of that lock runs between the two; null when the cache returns no snapshot for the
     * key.
     */
    fun getSession(): SnapshotHandle? {
        (target as CacheEditor).let { editor ->
            val cache = editor.cache
            val snapshot = synchronized(cache) {
                editor.complete(true)
                cache.get(editor.entry.key)
            }
            return snapshot?.let { SnapshotHandle(it) }
        }
    }

    fun lookupCache(request: ImageRequestSpec, key: MemoryCache.Key, size: TargetSize, scaleMode: Int): CachedBitmap? {
        // Null at once when the request's memory cache policy forbids reads.
        if (!CachePolicyUtils.isReadEnabled(request.memoryCachePolicy)) return null

        // The strong cache is asked first and the weak cache only on a miss; no memory cache also
        // gives null.
        val entry = (target as ImageLoaderCore).memoryCacheLazy.value?.run {
            strongCache.get(key) ?: weakCache.get(key)
        }

        if (entry != null) {
            val bitmap = entry.bitmap
            // A bitmap with no config is treated as ARGB_8888.
            val config = bitmap.config ?: Bitmap.Config.ARGB_8888
            // On API 26 and up a hardware bitmap is refused for a request that does not allow
            // hardware bitmaps.
            if (!(Build.VERSION.SDK_INT >= 26 &&
                        config == Bitmap.Config.HARDWARE &&
                        !request.allowHardware)
            ) {
                val isSampled = (entry.extras["coil#is_sampled"] as? Boolean) ?: false
                // A request for the original size accepts only a bitmap that was not sampled.
                val isValid = if (size == TargetSize.ORIGINAL) {
                    !isSampled
                } else {
                    // When the key recorded the transformation size, it must equal the requested
                    // size's string form exactly.
                    val cachedSize = key.extras["coil#transformation_size"]
                    if (cachedSize != null) {
                        cachedSize == size.toString()
                    } else {
                        val outWidth = bitmap.width
                        val outHeight = bitmap.height
                        // A dimension that is not a pixel value becomes Int.MAX_VALUE, which the
                        // exact check treats as unbounded.
                        val dstWidth = (size.width as? PixelDimension)?.px ?: Int.MAX_VALUE
                        val dstHeight = (size.height as? PixelDimension)?.px ?: Int.MAX_VALUE

                        // Find the appropriate scale to scale the source dimensions to fit into the destination dimensions.
                        val scale = CommonUtils.computeSizeMultiplier(
                            outWidth,
                            outHeight,
                            dstWidth,
                            dstHeight,
                            scaleMode
                        )
                        val allowInexact = RequestUtils.allowsInexactSize(request)
                        val isSizeMatch = if (allowInexact) {
                            // The scale is capped at 1, so a bitmap is never judged as if
                            // enlarged; one side within a pixel is enough. For example, a scale of
                            // 0.5 on a 400-pixel-wide bitmap gives 200, which matches a 200 target
                            // width.
                            val upperBound = scale.coerceAtMost(1.0)
                            abs(dstWidth - outWidth * upperBound) <= 1.0 ||
                                    abs(dstHeight - upperBound * outHeight) <= 1.0
                        } else {
                            // Without inexact sizing, each side must be unbounded or within one
                            // pixel of its target.
                            val isWidthInBounds =
                                dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE || abs(
                                    dstWidth - outWidth
                                ) <= 1
                            val isHeightInBounds =
                                dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE || abs(
                                    dstHeight - outHeight
                                ) <= 1
                            isWidthInBounds && isHeightInBounds
                        }
                        // A size mismatch is still accepted unless an exact request needs a scale
                        // other than 1, or a sampled bitmap would need enlarging; for example,
                        // scale 1.0 with an unsampled bitmap passes whatever the sizes.
                        isSizeMatch || !((scale != 1.0 && !allowInexact) || (scale > 1.0 && isSampled))
                    }
                }
                if (isValid) {
                    return entry
                }
            }
            return null
        } else {
            return null
        }


    }

    @Throws(IOException::class)
    fun openChannel(): FileChannel {
        when (kind) {
            // Kind 27 opens the target File for reading; every other kind expects a
            // ParcelFileDescriptor.
            27 -> {
                val fileInputStream = FileInputStream(target as File)
                val channel = fileInputStream.channel
                return channel
            }

            else -> {
                return (target as ParcelFileDescriptor).let {
                    // A statSize of -1 means the descriptor is not a regular file; it is closed
                    // before throwing so it does not stay open.
                    if (it.statSize == -1L) {
                        it.close()
                        throw IllegalArgumentException("Not a file: $it")
                    }
                    // The channel comes from an auto-closing stream, so closing the channel's
                    // stream also closes the descriptor.
                    ParcelFileDescriptor.AutoCloseInputStream(it).channel
                }
            }
        }
    }

    fun buildCacheKey(
        request: ImageRequestSpec,
        data: Any,
        options: DecodeOptions,
        eventListener: LoadEventListener
    ): MemoryCache.Key? {
        // Resolve the key from the first keyer that accepts the data type.
        val cacheKey = (target as ImageLoaderCore).components.keyers.firstNotNullOfOrNull {
            val keyer = it.keyer as DataKeyer
            // Only the first keyer whose registered type accepts the data's class yields a key; if
            // none matches, the method returns null.
            if ((it.type as Class<*>).isAssignableFrom(data::class.java)) {
                when (keyer.keyerType) {
                    0 -> {
                        // Files are keyed by path and modification time, so a rewritten file gets
                        // a new key: /a/b.png modified at 1000 gives "/a/b.png:1000".
                        val file = data as File
                        "${file.path}:${file.lastModified()}"
                    }

                    else -> {
                        val uri = data as Uri
                        if (uri.scheme == "android.resource") {
                            // Resource URIs also depend on the night mode bits.
                            "$uri-${options.context.resources.configuration.uiMode and 0x30}"
                        } else {
                            uri.toString()
                        }
                    }
                }
            } else {
                null
            }
        } ?: return null

        // Merge the input parameters.
        val parameterMap = request.parameters.entryMap
        val extras: Map<String, String>
        // Parameters without a memory cache key are dropped, so extras can still come out empty
        // even when parameters exist.
        if (parameterMap.isEmpty()) {
            extras = emptyMap()
        } else {
            extras = LinkedHashMap()
            // Only parameters that carry a memory cache key take part in the key.
            for ((key, entry) in parameterMap) {
                (entry as Parameters.Entry).memoryCacheKey?.let { extras[key] = it }
            }
        }

        // Compute and return the memory cache key.
        return when {
            // With no extras the key holds only the keyer's string; otherwise it carries a mutable
            // copy of the extras.
            extras.isEmpty() -> MemoryCache.Key(cacheKey)
            else -> MemoryCache.Key(cacheKey, extras.toMutableMap())
        }
    }

    override fun toString(): String {
        return when (kind) {

            // Kind 21 prints the line item's network by name, with "null" for any number outside
            // the table, then the ad unit id and eCPM; other kinds use Object's toString.
            21 -> {
                "SecondaryLineItem{mNetwork=${(target as SecondaryLineItem).let {
                    when (it.network) {
                        1 -> "UNKNOWN"
                        2 -> "ADCOLONY"
                        3 -> "ADMOB"
                        4 -> "APPLOVIN"
                        5 -> "CHARTBOOST"
                        6 -> "FACEBOOK"
                        7 -> "IRON_SOURCE"
                        8 -> "MOPUB"
                        9 -> "UNITY"
                        10 -> "MARKETPLACE"
                        11 -> "FYBER"
                        12 -> "INMOBI"
                        13 -> "VUNGLE"
                        14 -> "DFP"
                        15 -> "CREATIVE"
                        16 -> "DAP"
                        17 -> "BAIDU"
                        18 -> "DISPLAYIO"
                        19 -> "TOUTIAO"
                        20 -> "GDT"
                        21 -> "AMAZON"
                        22 -> "FLURRY"
                        23 -> "TAPJOY"
                        24 -> "_360"
                        25 -> "XIAOMI"
                        26 -> "_4399"
                        27 -> "OPPO"
                        28 -> "VIVO"
                        29 -> "MINTEGRAL"
                        30 -> "NEND"
                        31 -> "ADGENERATION"
                        32 -> "MAIO"
                        33 -> "ALIGAMES"
                        34 -> "CRITEO"
                        35 -> "ZHONGHUI_ADS"
                        36 -> "TMS"
                        37 -> "FIVE"
                        38 -> "KUAISHOU"
                        39 -> "IMOBILE"
                        40 -> "PANGLE"
                        41 -> "SIGMOB"
                        42 -> "PREBID"
                        43 -> "OUPENG"
                        44 -> "APPNEXUS"
                        45 -> "IFLY"
                        46 -> "TUIA"
                        47 -> "YOUDAO"
                        48 -> "APPLOVIN_MAX"
                        49 -> "MOBRAIN"
                        50 -> "ALIBC"
                        51 -> "QTT"
                        52 -> "LINKAI"
                        53 -> "JAD"
                        54 -> "YKY"
                        55 -> "TOPON"
                        56 -> "MEISHU"
                        57 -> "TRADPLUS"
                        58 -> "APPLOVIN_EXCHANGE"
                        59 -> "BIGO"
                        else -> "null"
                    }
                }}, mAdUnitId=${(target as SecondaryLineItem).adUnitId}, meCPM=${(target as SecondaryLineItem).ecpm}}"
            }

            else -> super.toString()
        }
    }
}
