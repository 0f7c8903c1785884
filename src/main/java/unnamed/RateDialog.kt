package unnamed

/**
 * Asks for the rate-us prompt: records the scene (page, one of RatingSourceHolder.pageName's
 * names; another name leaves no scene) and the drama it is about. The prompt is shown by the next
 * rate-us check (AsyncCheckLauncher).
 */
object RateDialog {
    @JvmStatic
    fun show(page: String, drama: DramaInfo?) {
        RatingSourceHolder.rateUsValue = (0..7).firstOrNull { RatingSourceHolder.pageName(it) == page } ?: -1
        RatingSourceHolder.currentDrama = drama
    }
}
