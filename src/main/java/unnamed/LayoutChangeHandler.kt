/*
 * Implements one View.OnLayoutChangeListener whose kind picks how a layout change is handled for
 * the target object. Kind 0 reposts carousel work, kind 1 forwards to the player control view, and
 * kind 2 repositions an open settings popup. Every other kind restarts a coroutine job with the
 * new bounds.
 */
package unnamed

import android.view.View
import android.widget.PopupWindow
import androidx.media3.ui.PlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.material.carousel.CarouselLayoutManager
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.o0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.p0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Shared layout change listener; [kind] selects which action runs on [target]. */
public class LayoutChangeHandler(target: Any?, kind: Int) : View.OnLayoutChangeListener {
    /**
     * Unlike ClickHandler, any value other than 0 to 2 falls into the last branch and casts target
     * there.
     */
    val kind: Int

    val target: Any?

    init {
        this.kind = kind
        this.target = target
    }

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        when (this.kind) {
            0 -> {
                val helper: CarouselLayoutManager = this.target as CarouselLayoutManager
                // Any change in the bounds counts here, including a pure move with the same size.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(DispatchRunnable(helper, 17))
                }
            }
            // All ten layout values are passed on unchanged.
            1 -> PlayerControlView.a(
                this.target as PlayerControlView, view, left, top, right, bottom, oldLeft, oldTop, oldRight,
                oldBottom
            )

            2 -> {
                val styledPlayerControlView: StyledPlayerControlView = this.target as StyledPlayerControlView
                // Only a change in size counts; a move that keeps width and height does nothing.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    val settingsPopupWindow: PopupWindow = styledPlayerControlView.k
                    if (settingsPopupWindow.isShowing) {
                        styledPlayerControlView.k()
                        // The popup is placed right-aligned with a margin; for example, a view
                        // width of 1080, a popup width of 400 and a margin of 20 give an x offset
                        // of 660.
                        val i: Int = styledPlayerControlView.width - settingsPopupWindow.width
                        val margin: Int = styledPlayerControlView.l
                        // The negative y offset lifts the popup by its own height plus the margin,
                        // and -1 for both width and height keeps its current size.
                        settingsPopupWindow.update(view, i - margin, -settingsPopupWindow.height - margin, -1, -1)
                    }
                }
            }
            else -> {
                val mRAIDSize: p0 = this.target as p0
                // The job from an earlier layout change is cancelled before a new one is stored,
                // so at most one runs at a time.
                val job: Job? = mRAIDSize.c
                if (job != null) {
                    job.cancel()
                }
                // restarts the pending work with the new bounds
                mRAIDSize.c = mRAIDSize.b.launch(
                    block = o0(mRAIDSize, left, top, right, bottom, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
