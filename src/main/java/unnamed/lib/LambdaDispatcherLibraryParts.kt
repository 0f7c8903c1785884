// Library-internal parts (Room, SQLite, OkHttp, okio classpath/zip reading) of the merged class LambdaDispatcher, moved aside: nothing in the app builds these kinds; kept out of the build.
// Kind 8 is here too: nothing builds it and its PageController / PageControllerListener exist nowhere in the tree.
package unnamed.lib

import unnamed.*

import androidx.room.RoomDatabase
import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool
import androidx.room.paging.CommonLimitOffsetImpl
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import java.util.concurrent.Callable
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

/**
 * Runs one step picked by kind on target; each kind expects target to have the type cast below,
 * and a mismatch throws ClassCastException.
 */
class LambdaDispatcherLibraryParts(val target: Any?, val kind: Int) {
    /**
     * Kinds without their own branch, such as 1 or 3, reach the final else and need target to be a
     * Callable.
     */
    fun invoke(): Any? = when (kind) {
        0  -> AndroidSQLiteDriverConnectionPool.a(target as AndroidSQLiteDriverConnectionPool)
        2  -> CommonLimitOffsetImpl.a(target as CommonLimitOffsetImpl)
        // Kind 8 returns a new PageControllerListener wrapping the target controller rather than
        // running anything.
        8  -> {
            val controller = target as PageController
            PageControllerListener(controller)
        }
        9  -> FrameworkSQLiteOpenHelper.a(target as FrameworkSQLiteOpenHelper)
        14 -> Http2Connection.f(target as Http2Connection)
        23 -> RealWebSocket.a(target as RealWebSocket)
        24 -> RealWebSocket.b(target as WebSocketWriter)
        // Kind 26 lists classpath roots as pairs of a file system and a path: directory roots
        // first, then one zip file system for each jar that carries a manifest.
        26 -> {
            val resourceFileSystem = target as ClasspathFileSystem
            val classLoader = resourceFileSystem.classLoader
            val systemFileSystem = resourceFileSystem.systemFileSystem
            // Roots returned for the empty resource name are kept only when their protocol is
            // file; each becomes a pair of the system file system and the root's path.
            val fileRoots = Collections.list(classLoader.getResources(""))
                .mapNotNull { root ->
                    if (root.protocol != "file") null
                    else systemFileSystem to PathFactory.fromFile(File(root.toURI()))
                }
            // Jars are found through their META-INF/MANIFEST.MF entries, so a jar without a
            // manifest is never listed.
            val jarRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                .mapNotNull { resource ->
                    val path = resource.toString()
                    // URLs that do not start with jar:file: are dropped; the comparison is
                    // case-sensitive.
                    if (
                        !path.startsWith("jar:file:", false)
                    ) {
                        null
                    } else {
                        val bang = path.indexOf("!")
                        if (bang == -1) {
                            null
                        } else {
                            // Drops the leading "jar:" and everything from the bang onward:
                            // jar:file:/a/b.jar!/META-INF/MANIFEST.MF becomes file:/a/b.jar.
                            val zipRoot = path.substring(4, bang)
                            val mapping = PathFactory.fromFile(File(URI.create(zipRoot)))
                            // The handle is closed on both paths below: on failure with close
                            // errors added as suppressed, on success with close errors ignored.
                            val fileHandle = systemFileSystem.openReadOnly(mapping)
                            val archive = try {
                                val fileSize = fileHandle.size()
                                // The backward scan starts 22 bytes before the end; a smaller file
                                // throws before any read.
                                var scanOffset = fileSize - 22
                                if (scanOffset < 0L) {
                                    throw IOException(
                                        "not a zip: size=" + fileHandle.size(),
                                    )
                                }
                                // The scan goes back at most 65536 bytes further, floored at 0:
                                // for a 100000-byte file it starts at 99978 and gives up below
                                // 34442.
                                val stopOffset = maxOf(scanOffset - 65536L, 0L)
                                // Scan backwards for the end of central directory signature
                                var eocd = ResultHelper2.buffer(fileHandle.source(scanOffset))
                                while (true) {
                                    // Each candidate source is closed before the scan moves on,
                                    // and also when reading it throws.
                                    val found = try {
                                        eocd.readIntLe() == 101010256
                                    } catch (t: Throwable) {
                                        eocd.close()
                                        throw t
                                    }
                                    if (found) {
                                        break
                                    }
                                    eocd.close()
                                    // Steps back one byte and opens a new source there, so each
                                    // offset is tried once, in falling order.
                                    scanOffset -= 1L
                                    if (scanOffset < stopOffset) {
                                        throw IOException(
                                            "not a zip: end of central directory signature not found",
                                        )
                                    }
                                    eocd = ResultHelper2.buffer(fileHandle.source(scanOffset))
                                }
                                // Kept outside the try so that a Zip64 record found later can
                                // reuse the comment length.
                                var commentLength = 0
                                var record = try {
                                    // Little-endian shorts are masked with 0xFFFF to read them as
                                    // unsigned, so a stored -1 gives 65535.
                                    val diskNumber = eocd.readShortLe().toInt() and 0xFFFF
                                    val diskWithCentralDirectory = eocd.readShortLe().toInt() and 0xFFFF
                                    val entriesOnDisk = (eocd.readShortLe().toInt() and 0xFFFF).toLong()
                                    val totalEntries = (eocd.readShortLe().toInt() and 0xFFFF).toLong()
                                    // Archives that span disks, or whose entry counts for this
                                    // disk and in total differ, are refused.
                                    if (entriesOnDisk != totalEntries || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                        throw IOException(
                                            "unsupported zip: spanned",
                                        )
                                    }
                                    // Skips four bytes that the code does not use before reading
                                    // the directory offset.
                                    eocd.skip(4L)
                                    // The mask keeps the offset unsigned: a stored -1 becomes
                                    // 4294967295.
                                    val centralDirectoryOffset = eocd.readIntLe().toLong() and 4294967295L
                                    commentLength = eocd.readShortLe().toInt() and 0xFFFF
                                    val result = EndOfCentralDirectory(entriesOnDisk, centralDirectoryOffset, commentLength)
                                    // Reads past the comment so that the whole record is consumed;
                                    // the text itself is dropped.
                                    eocd.readText(commentLength)
                                    result
                                } catch (t: Throwable) {
                                    eocd.close()
                                    throw t
                                }
                                eocd.close()
                                // Zip64 end of central directory locator, if present
                                val locatorOffset = scanOffset - 20
                                // The locator is read only when there is room before the end
                                // record; when its signature matches, the record read above is
                                // replaced with Zip64 values.
                                if (locatorOffset > 0L) {
                                    ResultHelper2.buffer(fileHandle.source(locatorOffset)).use { locator ->
                                        if (locator.readIntLe() == 117853008) {
                                            val diskWithZip64 = locator.readIntLe()
                                            val zip64Offset = locator.readLongLe()
                                            // The locator must report one disk, numbered 0, or the
                                            // archive counts as spanned.
                                            if (locator.readIntLe() != 1 || diskWithZip64 != 0) {
                                                throw IOException(
                                                    "unsupported zip: spanned",
                                                )
                                            }
                                            // The locator's 64-bit offset leads to the Zip64
                                            // record, whose signature is checked first and shown
                                            // in hex in the error when it is wrong.
                                            ResultHelper2.buffer(fileHandle.source(zip64Offset)).use { zip64 ->
                                                val signature = zip64.readIntLe()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + intToHex(101075792) +
                                                            " but was " + intToHex(signature),
                                                    )
                                                }
                                                // Skips twelve bytes not used here, then reads the
                                                // disk numbers and both 64-bit entry counts, which
                                                // must match.
                                                zip64.skip(12L)
                                                val diskNumber = zip64.readIntLe()
                                                val diskWithCentralDirectory = zip64.readIntLe()
                                                val entriesOnDisk = zip64.readLongLe()
                                                if (entriesOnDisk != zip64.readLongLe() || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                                    throw IOException(
                                                        "unsupported zip: spanned",
                                                    )
                                                }
                                                zip64.skip(8L)
                                                val centralDirectoryOffset = zip64.readLongLe()
                                                // The Zip64 record keeps the comment length from the
                                                // classic record; only the count and the offset
                                                // change.
                                                record = EndOfCentralDirectory(entriesOnDisk, centralDirectoryOffset, commentLength)
                                            }
                                        }
                                    }
                                }
                                val entries = ArrayList<ZipEntryRecord>()
                                // Reads entryCount directory entries in a row starting at the
                                // central directory offset; a record that says 0 entries yields an
                                // empty index.
                                ResultHelper2.buffer(fileHandle.source(record.centralDirectoryOffset)).use { directory ->
                                    val entryCount = record.entryCount
                                    var index = 0L
                                    while (index < entryCount) {
                                        val entry = readCentralDirectoryZipEntry(directory)
                                        // An entry whose local header lies at or past the start of
                                        // the directory is rejected, and the whole jar fails with
                                        // it.
                                        if (entry.offset >= record.centralDirectoryOffset) {
                                            throw IOException(
                                                "bad zip: local file header offset >= central directory offset",
                                            )
                                        }
                                        // Only entries whose canonical path passes
                                        // ResourcePathFilter.keepPath go into the index.
                                        if (ResourcePathFilter.keepPath(entry.canonicalPath)) {
                                            entries.add(entry)
                                        }
                                        index += 1L
                                    }
                                }
                                // The jar path, the system file system and the index built from
                                // the kept entries together form the archive's file system.
                                ZipArchiveFileSystem(
                                    mapping,
                                    systemFileSystem,
                                    buildEntryIndex(entries),
                                )
                            } catch (t: Throwable) {
                                // After this close, the failure is thrown out of mapNotNull, so
                                // kind 26 throws instead of skipping the jar.
                                try {
                                    fileHandle.close()
                                } catch (closeError: Throwable) {
                                    t.addSuppressed(closeError)
                                }
                                throw t
                            }
                            try {
                                fileHandle.close()
                            } catch (ignored: Throwable) {
                            }
                            // Each jar is paired with ClasspathFileSystem.ROOT as its path.
                            archive to ClasspathFileSystem.ROOT
                        }
                    }
                }
            // File roots come before jar roots in the returned list.
            CollectionsUtils.plus(fileRoots, jarRoots)
        }
        // Kind 28 passes target, as a Runnable, to RoomDatabase.d; every remaining kind passes it
        // to RoomDatabase.b as a Callable.
        28 -> RoomDatabase.d(target as Runnable)
        else -> RoomDatabase.b(target as Callable<*>)
    }
}
