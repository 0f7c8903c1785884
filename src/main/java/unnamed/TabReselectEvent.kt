package unnamed

/** Posted on MainActivity's view model when the Home or Shorts tab is tapped while showing. */
class TabReselectEvent private constructor() {
    companion object {
        @JvmField
        val event = TabReselectEvent()
    }
}
