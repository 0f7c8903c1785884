package unnamed

/** A task claim's outcome for the Rewards tab: the server's code and message (-9999: no answer). */
data class FlowEvent(val code: Int, val msg: String)
