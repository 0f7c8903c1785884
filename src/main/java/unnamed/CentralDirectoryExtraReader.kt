package unnamed

import java.io.IOException
import kotlin.jvm.internal.Ref
import okio.BufferedSource

/**
 * Reads the extra fields of a zip central-directory record (readCentralDirectoryZipEntry): the
 * zip64 field (id 1) supplies each size or offset stored as 0xffffffff, and the NTFS field (id
 * 10) its attribute 1 with the three file times. Other fields are left to readExtra to skip.
 */
class CentralDirectoryExtraReader(
    private val hasZip64Extra: Ref.BooleanRef,
    private val requiredZip64ExtraSize: Long,
    private val size: Ref.LongRef,
    private val source: BufferedSource,
    private val compressedSize: Ref.LongRef,
    private val offset: Ref.LongRef,
    private val ntfsLastModified: Ref.ObjectRef<Long?>,
    private val ntfsLastAccessed: Ref.ObjectRef<Long?>,
    private val ntfsCreated: Ref.ObjectRef<Long?>,
) : (Int, Long) -> Unit {
    override fun invoke(headerId: Int, dataSize: Long) {
        when (headerId) {
            0x1 -> {
                if (hasZip64Extra.element) {
                    throw IOException("bad zip: zip64 extra repeated")
                }
                hasZip64Extra.element = true
                if (dataSize < requiredZip64ExtraSize) {
                    throw IOException("bad zip: zip64 extra too short")
                }
                // Only the fields stored as all ones are present, in this order.
                if (size.element == 0xffffffffL) size.element = source.readLongLe()
                if (compressedSize.element == 0xffffffffL) compressedSize.element = source.readLongLe()
                if (offset.element == 0xffffffffL) offset.element = source.readLongLe()
            }
            0xa -> {
                if (dataSize < 4L) {
                    throw IOException("bad zip: NTFS extra too short")
                }
                // 4 reserved bytes, then tagged attributes.
                source.skip(4L)
                readExtra(source, (dataSize - 4L).toInt()) { attributeId, attributeSize ->
                    if (attributeId == 0x1) {
                        if (ntfsLastModified.element != null) {
                            throw IOException("bad zip: NTFS extra attribute tag 0x0001 repeated")
                        }
                        if (attributeSize != 24L) {
                            throw IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                        }
                        ntfsLastModified.element = source.readLongLe()
                        ntfsLastAccessed.element = source.readLongLe()
                        ntfsCreated.element = source.readLongLe()
                    }
                }
            }
        }
    }
}
