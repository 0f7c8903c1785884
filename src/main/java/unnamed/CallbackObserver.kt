package unnamed

import androidx.lifecycle.Observer

/** An Observer that hands each value to callback. */
class CallbackObserver(private val callback: Function1<Any?, Unit>, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
