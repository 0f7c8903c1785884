package unnamed

import android.view.View

/** Marks the thumbnail as shown and runs its animation (AnimateScaleRunnable kind 0: the shrink). */
class ThumbnailRunnable(
    private val holder: HistoryThumbHolder,
    private val shown: Boolean,
    private val view: View,
    private val kind: Int,
) : Runnable {
    override fun run() {
        holder.shown = shown
        AnimateScaleRunnable(view, kind).run()
    }
}
