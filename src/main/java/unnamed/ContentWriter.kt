/*
 * Writes an outgoing request body to an output stream, chosen by its type: bytes are written
 * directly, a channel is copied with no length limit, and an empty body writes nothing.
 */
package unnamed

import io.ktor.client.call.UnsupportedContentTypeException

import java.io.OutputStream

abstract class ContentWriter {

    companion object {
        val supportedTypes = listOf(ContentKind.PRIMARY, ContentKind.SECONDARY)

        suspend fun writeBody(content: OutgoingContent, output: OutputStream) {
            // use closes the stream on every branch, including when the type is rejected.
            output.use {
                when (content) {
                    is ByteArrayContent -> it.write(content.bytes())
                    is ChannelContent -> ChannelCopier.copyTo(content.channel(), it, Long.MAX_VALUE)
                    is NoContent -> {}
                    else -> throw UnsupportedContentTypeException(
                        "Failed to write body: ${ClassNames.nameOf(content::class.java)}"
                    )
                }
            }
        }
    }
}
