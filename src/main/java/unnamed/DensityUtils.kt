package unnamed

import android.content.Context

object DensityUtils {
    /** dp in pixels on context's screen, rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
