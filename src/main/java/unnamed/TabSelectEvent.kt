package unnamed

/** Posted on MainActivity's view model when a bottom tab is tapped. */
class TabSelectEvent(@JvmField val tabId: String)
