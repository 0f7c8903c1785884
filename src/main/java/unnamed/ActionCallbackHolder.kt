package unnamed

/**
 * Holds the action the Home feed's section rows run when one of their dramas is tapped:
 * callback gets the drama and its position in the row (HomeFragment sets MultiActionCallback 1).
 */
class ActionCallbackHolder {
    var callback: Function2<*, *, *>? = null

    /** Runs callback for item at position; nothing without a callback. */
    @Suppress("UNCHECKED_CAST")
    fun dispatch(item: Any, position: Int) {
        (callback as Function2<Any, Int, Any?>?)?.invoke(item, position)
    }
}
