// Library-internal parts (Coil strong memory cache, Glide stream reader and ModelLoaderFactory,
// kotlinx.serialization serializer cache, OneSignal FCM receiver result / wakeful intent, an ad-event
// listener with EventExtras and a source provider) of the merged class AdEventHandler, moved aside:
// nothing in the app builds these kinds; kept out of the build.
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.legacy.content.WakefulBroadcastReceiver
import coil.memory.MemoryCache
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.onesignal.FCMBroadcastReceiver
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * One object serves several roles, chosen by the constructor. Most methods cast target to what
 * their role needs: an FCMBroadcastReceiver, an Intent, an InputStream, a cache, a registry or a
 * map. Kind picks the branch only in onBroadcastResult.
 */
class AdEventHandlerLibraryParts : BitmapCache, LoaderFactory, AdEventListener, SourceProvider, ByteReader {

    /** Kind 24 keeps the DefinitionRegistry that registerSerializer and getCachedSerializer use. */
    constructor(kind: Int) {
        this.kind = kind
        // Kind 24 gets a fresh registry; any other kind passed here leaves target null.
        target = when (kind) {
            24 -> DefinitionRegistry()
            else -> null
        }
    }

    private val kind: Int

    private val target: Any?

    constructor(builder: EntriesBuilder) {
        kind = 29
        // Copies builder.values into a read-only map, so later changes to the builder do not reach
        // this object.
        target = Collections.unmodifiableMap(HashMap(builder.values))
    }


    @Suppress("UNUSED_PARAMETER")
    private fun ignoreEvent(id: String, type: String, extraInfo: EventExtras) {}

    @Suppress("UNUSED_PARAMETER")
    private fun skipEvent(id: String, type: String, extraInfo: EventExtras) {}


    override fun getSource(): Any? {
        return target
    }

    //AdEventListener 上报回调
    override fun onAdEvent(id: String, type: String, extraInfo: EventExtras) {}


    //广播处理结果回调
    override fun onBroadcastResult(p0: ResourceRecycler?) {
        // Kind 25 treats target as the FCM receiver. Every other kind treats it as the wakeful
        // intent whose wake lock it releases.
        when (kind) {
            25 -> {
                val complete = this.target as FCMBroadcastReceiver
                // With no result, an ordered broadcast is simply marked RESULT_OK.
                if (p0 == null) {
                    if (complete.isOrderedBroadcast) {
                        complete.resultCode = Activity.RESULT_OK
                    }
                } else {
                    if (!p0.isDuplicate && !p0.isDeferred) {
                        if (complete.isOrderedBroadcast) {
                            complete.resultCode = Activity.RESULT_OK
                        }
                    } else {
                        // A duplicate or deferred result aborts the ordered broadcast, so later
                        // receivers do not get it, and still sets RESULT_OK.
                        if (complete.isOrderedBroadcast) {
                            complete.abortBroadcast()
                            complete.resultCode = Activity.RESULT_OK
                        }
                    }
                }
            }

            else -> {
                val intent = this.target as Intent
                // Releases the wake lock that was started together with this intent.
                WakefulBroadcastReceiver.completeWakefulIntent(intent)
            }
        }
    }


    override fun put(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        // The bitmap's allocation size is stored with the entry, so the cache can weigh it against
        // its limit.
        val size = CommonUtils.allocationSize(bitmap)
        (target as WeakRefCache).store(key, bitmap, extras, size)
    }

    override fun get(key: MemoryCache.Key): CacheValue? {
        // Lookups always miss here.
        return null
    }


    @Throws(IOException::class)
    override fun readByte(): Short {
        val v = (target as InputStream).read()
        // read returns -1 at the end of the stream, and this turns that into EndOfFileException.
        if (v == -1) {
            throw DefaultImageHeaderParser.Reader.EndOfFileException()
        }

        return v.toShort()
    }

    @Throws(IOException::class)
    override fun readFully(length: Int, buffer: ByteArray): Int {
        var totalBytesRead = 0
        var bytesRead = 0
        // A single read may return fewer bytes than asked, so this loops until length is reached
        // or the stream ends. For example, length 10 on a stream with 4 bytes left returns 4.
        while (totalBytesRead < length) {
            bytesRead = (target as InputStream).read(buffer, totalBytesRead, length - totalBytesRead)
            if (bytesRead == -1) { // 已到达文件末尾
                break
            }
            totalBytesRead += bytesRead
        }
        // Throws only when nothing was read and the end was hit. Length 0 returns 0 without
        // reading.
        if (totalBytesRead == 0 && bytesRead == -1) {
            throw DefaultImageHeaderParser.Reader.EndOfFileException()
        }
        return totalBytesRead
    }

    @Throws(IOException::class)
    override fun readUnsignedShort(): Int {
        // Big-endian: bytes 0x12 then 0x34 give 0x1234. readByte yields 0 to 255, so no sign bits
        // leak into the result.
        val byte1 = (readByte().toInt() shl 8)
        val byte2 = readByte()
        return byte1 or byte2.toInt()
    }

    @Throws(IOException::class)
    override fun skip(n: Long): Long {
        // A negative count skips nothing.
        if (n < 0) {
            return 0L
        }
        // skip the file up to n
        var toSkip: Long = n
        while (toSkip > 0) {
            val stream = target as InputStream
            val skipped: Long = stream.skip(toSkip)
            if (skipped > 0) {
                toSkip -= skipped
            } else { // we must have hit the end of the file
                // skip can return 0 without being at the end. A one-byte read tells a real end
                // from a stall, and that byte counts as skipped.
                if (stream.read() == -1) {
                    break
                }
                toSkip-- // we read one byte
            }
        }
        // Bytes actually skipped: for n = 100 with 30 bytes left, the result is 30.
        return n - toSkip
    }


    override fun teardown() {}

    override fun build(options: DecodeOptions): DataLoader {
        return ResourceHolder(this.target as ServiceLocator, 1)
    }

    fun registerSerializer(definition: SerialDefinition) {
        val registry = this.target as DefinitionRegistry
        ResultUtils.throwIfFailed(registry.add(definition))
    }

    fun getCachedSerializer(descriptor: SerialDescriptor, definition: SerialDefinition): Any? {
        val concurrentHashMap = this.target as ConcurrentHashMap<*, *>
        // Two-level lookup: the descriptor gives an inner map, and the definition gives the cached
        // value. The result is null when the descriptor has no entry.
        val entries = concurrentHashMap[descriptor] as Map<*, *>?
        return entries?.get(definition)
    }

}
