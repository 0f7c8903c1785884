package unnamed

/** How a page of the detail pager became the selected one. */
enum class DetailState {
    /** The first page shown when the drama opens. */
    INIT,
    /** The user swiped to it. */
    SCROLL,
    /** It was picked from the episode list. */
    CHOOSE,
    /** The previous episode ended and playback moved on. */
    AUTO_NEXT
}
