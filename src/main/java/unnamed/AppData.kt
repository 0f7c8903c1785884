package unnamed

/** The last deep link accepted: its link, type and time, for the duplicate check. */
class AppData {
    @JvmField
    var link: String? = null

    @JvmField
    var type: Int = 0

    @JvmField
    var time: Long = 0L
}
