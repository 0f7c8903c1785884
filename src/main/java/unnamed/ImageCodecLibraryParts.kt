// Library-internal parts (Glide stream/file loader, data fetcher, encoders and GIF encoder, pool factory;
// OneSignal LanguageProvider; a Lottie keyframe wrapper; Coil's empty network observer) of the merged
// class ImageCodec, moved aside: nothing in the app builds these kinds; kept out of the build.
package unnamed

import android.util.Log
import com.airbnb.lottie.value.Keyframe
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.Locale

class ImageCodecLibraryParts(val kind: Int) : StreamLoader,
    CacheWriter, ProgressSink, ContentTypeMatcher, BitmapHeaderReader,
    ErrorCallback, FrameCallback, FrameProvider, DataFetcher, ChunkConsumer {
    /**
     * Returns the device's language code; for Chinese the country is appended (for example
     * "zh-CN"), and the legacy codes Java may still report for Yiddish, Hebrew and Indonesian
     * ("ji", "iw", "in") are mapped to their current forms ("yi", "he", "id").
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

    /**
     * Kind 9 delivers its data as a ByteBuffer; every other kind delivers an InputStream.
     */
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

    /**
     * Writes the GIF's encoded source bytes straight to file instead of re-encoding frames,
     * returning true on success and false on an IOException. asReadOnlyBuffer gives an independent
     * position, so writing does not move the decoder's own buffer.
     */
    override fun writeToFile(resource: Any, file: File, options: EncodeOptions): Boolean {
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
     * Opens the file for reading; the caller owns the stream and must hand it back to closeStream.
     */
    override fun openStream(file: File): Any {
        return FileInputStream(file)
    }

    /**
     * Expects a stream from openStream; any other object fails the cast.
     */
    override fun closeStream(stream: Any) {
        (stream as InputStream).close()
    }

}
