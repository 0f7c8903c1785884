/*
 * Bridges an image-load listener into a channel: a ready resource is sent once as a UriIcon tagged
 * with its fetch source and the channel is closed, while a failure goes to the callback instead.
 */
package unnamed

import com.bumptech.glide.load.engine.GlideException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

public class ChannelDataFetcherCallback(
    public val producerScope: ProducerScope<UriIcon>,
    public val callback: SwitchFunction,
) : ResourceListener {
    override fun onResourceReady(
        dataSource: Int,
        resource: Any?,
        model: Any,
    ): Boolean {
        // Index 1 maps to network and 4 to memory, while 0, 2 and 3 map to disk; any other index
        // throws.
        val source =
            when (DataSourceIndex.indexOf(dataSource)) {
                0 -> FetchSource.DISK
                1 -> FetchSource.NETWORK
                2 -> FetchSource.DISK
                3 -> FetchSource.DISK
                4 -> FetchSource.MEMORY
                else -> throw NoWhenBranchMatchedException()
            }
        producerScope.trySendBlocking(UriIcon(resource, source))
        producerScope.channel.close()
        return true
    }

    override fun onLoadFailed(
        e: GlideException?,
        target: ImageTarget,
    ) {
        callback.invoke(e)
    }
}
