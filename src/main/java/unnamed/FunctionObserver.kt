package unnamed

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to fn; kind 0 is the only kind the app uses. */
class FunctionObserver(private val fn: (Any?) -> Any?, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fn(value)
    }
}
