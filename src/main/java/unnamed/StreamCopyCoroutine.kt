/*
 * Copies an input stream into the writer's channel through a pooled buffer; the buffer is recycled
 * and the stream closed on every exit.
 */
package unnamed

import java.io.InputStream

suspend fun copyStream(
    pool: ByteArrayPool,
    inputStream: InputStream,
    writer: ByteWriterScope
) {
    val buffer = pool.take()
    try {
        var len: Int
        while (true) {
            len = inputStream.read(buffer, 0, buffer.size)
            // A negative count marks the end of the stream; a zero-length read writes nothing.
            if (len < 0) {
                break
            } else if (len != 0) {
                writer.channel.writeBytes(buffer, len)
            }
        }
    } catch (e: Throwable) {
        writer.channel.close(e)
    } finally {
        pool.recycle(buffer)
        inputStream.close()
    }
}
