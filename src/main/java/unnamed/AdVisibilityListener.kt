package unnamed

/** Told when a full-screen ad shows and when it closes. */
interface AdVisibilityListener {
    fun onShow()

    fun onClose()
}
