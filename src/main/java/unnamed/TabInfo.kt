package unnamed

/** A page of a tab bar: its title, its id (handed to the page as KEY_BUNDLE_PAGE_ID) and fragment. */
class TabInfo(
    @JvmField val title: String,
    @JvmField val tabId: String,
    @JvmField val fragmentClass: Class<*>,
)
