package unnamed

import java.io.IOException
import kotlin.jvm.internal.Ref
import okio.BufferedSource

/**
 * Reads the extended-timestamp extra field (id 0x5455) of a zip local header (readLocalHeader): a
 * flag byte, then the modified, accessed and created times in seconds that the flags announce.
 * Other fields are left to readExtra to skip.
 */
class LocalHeaderExtraReader(
    private val source: BufferedSource,
    private val lastModified: Ref.ObjectRef<Int?>,
    private val lastAccessed: Ref.ObjectRef<Int?>,
    private val created: Ref.ObjectRef<Int?>,
) : (Int, Long) -> Unit {
    override fun invoke(headerId: Int, dataSize: Long) {
        if (headerId != 0x5455) {
            return
        }
        if (dataSize < 1L) {
            throw IOException("bad zip: extended timestamp extra too short")
        }
        val flags = source.readByte().toInt() and 0xff
        val hasModified = (flags and 0x1) == 0x1
        val hasAccessed = (flags and 0x2) == 0x2
        val hasCreated = (flags and 0x4) == 0x4
        var required = 1L
        if (hasModified) required += 4L
        if (hasAccessed) required += 4L
        if (hasCreated) required += 4L
        if (dataSize < required) {
            throw IOException("bad zip: extended timestamp extra too short")
        }
        if (hasModified) lastModified.element = source.readIntLe()
        if (hasAccessed) lastAccessed.element = source.readIntLe()
        if (hasCreated) created.element = source.readIntLe()
    }
}
