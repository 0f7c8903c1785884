/*
 * Turns image-load callbacks into items sent on a coroutine channel. Events are delivered only
 * once producerScope is set. Start sends a placeholder, and failure or clearing sends a final item
 * and then closes the channel. Size requests are answered at once when the size is known, or
 * queued under a lock otherwise.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class ImageLoadTarget(val imageOptions: ContentDescHolder): ImageTarget {
    var size: IntSize? = null
    val sizeCallbacks = arrayListOf<SizeCallback>()
    /**
     * Guards sizeCallbacks for adding, removing and the second size check.
     */
    val lock = Object()
    var producerScope: ProducerScope<Any>? = null
    private var result: LoadRequest? = null
    var error: Throwable? = null
    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    override fun onLoadStarted(drawable: Drawable?) {
        // trySendBlocking can block the callback thread while the channel buffer is full.
        producerScope?.trySendBlocking(ResourceIcon)
    }

    override fun onLoadFailed(drawable: Drawable?) {
        producerScope?.trySendBlocking(DrawableIcon(drawable, error))
        // After the close, the collector's flow ends and any later sends fail.
        producerScope?.channel?.close()
    }

    override fun onResourceReady(resource: Any?) {

    }

    override fun onLoadCleared(drawable: Drawable?) {
        producerScope?.trySendBlocking(EmptyIcon)
        producerScope?.channel?.close()
    }

    override fun getSize(cb: SizeCallback) {
        // Checks the size again under the lock before queuing. A size set between the two checks
        // is then answered directly rather than left in the list.
        size?.let { cb.onSizeReady(it.width, it.height) } ?: synchronized(lock) {
            size?.let { cb.onSizeReady(it.width, it.height) } ?:
            sizeCallbacks.add(cb)
        }
    }

    override fun setResult(request: LoadRequest?) {
        this.result = request

    }

    override fun getResult(): LoadRequest? {
        return result
    }

    override fun removeSizeCallback(cb: SizeCallback) {
        synchronized(lock) {
            sizeCallbacks.remove(cb)
        }
    }

}
