package unnamed

/** Told when the back-recommend dialog is closed (its close button or back). */
fun interface DismissCallback {
    fun invoke()
}
