package unnamed

import android.util.Base64
import android.util.Log
import android.widget.ImageView
import com.airbnb.lottie.value.Keyframe
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.utils.UserBehaviorManager.UserBehaviorTagBean
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One class serves several loader, encoder and callback interfaces, and kind selects the behaviour
 * where it differs. The shared instances below use kinds 1 to 5, so getDataClass reports
 * InputStream for all of them.
 */
class ImageCodec(val kind: Int) : StreamLoader,
    CacheWriter, ProgressSink, ContentTypeMatcher, BitmapHeaderReader,
    ErrorCallback, FrameCallback, FrameProvider, DataFetcher, ChunkConsumer {
    companion object {
        @JvmField
        val KIND_ONE = ImageCodec(1)
        @JvmField
        val KIND_TWO = ImageCodec(2)
        @JvmField
        val KIND_THREE = ImageCodec(3)
        @JvmField
        val KIND_FOUR = ImageCodec(4)
        @JvmField
        val KIND_FIVE = ImageCodec(5)
        @JvmStatic
        suspend fun sendBehaviorTags(userBehaviorTagBean: UserBehaviorTagBean) {
            // Each tag is computed on the IO dispatcher, one after the other. Its Boolean is then
            // sent as the string "true" or "false" under the same key to both receivers.
            val highDailyOpen: Boolean = withContext(Dispatchers.IO) { HighDailyOpenTask(userBehaviorTagBean) }
            Log.d("UserBehaviorManager", "sendHighDailyOpenTag: $highDailyOpen")
            com.onesignal.OneSignal.sendTag("high_daily_open", highDailyOpen.toString())
            Analytics.getInstance().logEvent("high_daily_open", highDailyOpen.toString())
            val wachDromeTime: Boolean = withContext(Dispatchers.IO) { WatchDramaTimeTask(userBehaviorTagBean) }
            Log.d("UserBehaviorManager", "watchDramaTime: $wachDromeTime")
            com.onesignal.OneSignal.sendTag("watch_drama_time", wachDromeTime.toString())
            Analytics.getInstance().logEvent("watch_drama_time", wachDromeTime.toString())
        }
        @JvmStatic
        fun dataUrlToStream(dataUrl: String): ByteArrayInputStream {
            // The checks run in this order: the prefix, then a comma, then the ";base64" marker.
            // Each failure throws IllegalArgumentException, and malformed base64 payloads also
            // throw when decoded.
            if (!dataUrl.startsWith("data:image")) {
                throw IllegalArgumentException("Not a valid image data URL.")
            }
            // Only the first comma splits the string. For "data:image/png;base64,AAAA", the
            // metadata is "data:image/png;base64" and the payload is "AAAA".
            val commaIndex = dataUrl.indexOf(',')
            if (commaIndex == -1) {
                throw IllegalArgumentException("Missing comma in data URL.")
            }
            val metaData = dataUrl.substring(0, commaIndex)
            if (!metaData.endsWith(";base64")) {
                throw IllegalArgumentException("Not a base64 image data URL.")
            }
            val base64Data = dataUrl.substring(commaIndex + 1)
            val imageBytes = Base64.decode(base64Data, Base64.DEFAULT)
            return ByteArrayInputStream(imageBytes)
        }
        @JvmStatic
        fun getApp(): DramaApplication {
            return DramaApplication.getApp()
        }
        @JvmStatic
        fun getApplicationModel(): LaunchViewModel {
            return AppHolder.getApplicationModel()
        }
        @JvmStatic
        fun getTaskViewModel(): TaskViewModel {
            return DramaApplication.mTaskViewModel
        }
        @JvmStatic
        fun loadImage(imageView: ImageView, imageUrl: String, flag: Boolean? = null, imageLoadingListener: ImageListener? = null) {
            // This returns at once and the load runs later on AppScope, so callers must not expect
            // the view to be updated on return.
            AppScope.scope.launch {
                CollectTipCoroutine(flag, imageLoadingListener, imageView)
            }

        }
        @JvmStatic
        fun dateDaysAgo(days: Int): String {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, -days)
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            return sdf.format(calendar.time)
        }
        @JvmStatic
        fun today(): String {
            // This uses the same pattern and locale as dateDaysAgo, so dateDaysAgo(0) and today()
            // give equal strings on the same day.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            return sdf.format(Date())
        }


    }

    /**
     * Java's Locale can return the legacy codes iw, ji and in, which are mapped to he, yi and id.
     * Chinese keeps the country, so "zh" in Taiwan becomes "zh-TW".
     */
    override fun getLanguage(): String {
        val lang = Locale.getDefault().language
        return when (lang) {
            "zh" -> "$lang-${Locale.getDefault().country}"
            "ji" -> "yi"
            "iw" -> "he"
            "in" -> "id"
            else -> lang
        }
    }

    override fun getDataClass(): Class<*> {
        return when (kind) {
            9 -> ByteBuffer::class.java
            else -> InputStream::class.java
        }
    }

    override fun isReady() = true

    override fun setProgress(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun getDefaultFloat() = 0f

    override fun wrapBytes(bytes: ByteArray): Any {
        return ByteBuffer.wrap(bytes)
    }

    override fun getCacheFile(writable: DigestWritable): File? {
        return null
    }


    override fun createDecoder(options: DecodeOptions): Encoder2 {
        return ResourceHolder(MediaCacheAdapter(9), 0)
    }

    override fun createState(): Any {
        return RecyclableResource()
    }



    override fun consume(writable: DigestWritable, target: ImageTarget2) {
    }

    override fun canSkip(fraction: Float): Boolean {
        return false
    }

    override fun getScale(): Float {
        return 1f
    }

    override fun isEmpty() = true

    override fun release(resource: ResourceRecycler) {
    }

    override fun shutdown() {
    }

    override fun getKeyframe(): Keyframe<*> {
        throw IllegalStateException("not implemented")
    }

    override fun getFormatVersion(options: EncodeOptions): Int {
        return 1
    }

    override fun writeToFile(resource: Any, file: File, options: EncodeOptions): Boolean {
        // Only IOException is turned into false. A resource of another type throws
        // ClassCastException to the caller.
        val drawable = (resource as ResourceHandle).get() as GifImageDrawable
        return try {
            FileWriter.write((drawable.state.decoder as GifFrameDecoder).source.data.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            Log.isLoggable("GifEncoder", Log.WARN)
            false
        }
    }


    /**
     * The stream is opened here and must be closed through closeStream, which expects an
     * InputStream.
     */
    override fun openStream(file: File): Any {
        return FileInputStream(file)
    }

    override fun closeStream(stream: Any) {
        (stream as InputStream).close()
    }

}
