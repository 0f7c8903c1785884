package unnamed

/**
 * Where a rate-us prompt comes from. rateUsValue is the scene code of the pending prompt (-1:
 * none), currentDrama the drama it talks about; an instance remembers whether its prompt was
 * shown.
 */
class RatingSourceHolder {
    @JvmField
    var shown = false

    companion object {
        /** Scene code of the pending rate-us prompt, 0..7 (see pageName), or -1 for none. */
        @JvmField
        @Volatile
        var rateUsValue = -1

        /** The drama the pending prompt is about, if any. */
        @JvmField
        @Volatile
        var currentDrama: DramaInfo? = null

        /** The event name of a scene code, "other" for an unknown one. */
        @JvmStatic
        fun pageName(value: Int): String = when (value) {
            0 -> "5_watch"
            1 -> "10%_watch"
            2 -> "80%_watch"
            3 -> "recommend_popup"
            4 -> "new_popup"
            5 -> "history"
            6 -> "favorite"
            7 -> "fovorite_list"
            else -> "other"
        }

        /** The drama title as the prompt's text shows it. */
        @JvmStatic
        fun formatTitle(holder: RatingSourceHolder, title: String): String = title
    }
}
