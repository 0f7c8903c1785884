/*
 * Packs several unrelated one-argument callbacks into one class. invoke switches on kind, casts
 * target and value to the types that branch expects, and returns a computed value or Unit. Kinds 0
 * and 1 render collection elements and map entries. The other kinds drive player controls, the
 * check-in bar, web navigation and progress, or forward to a stored lambda. A kind with no branch
 * throws IllegalArgumentException.
 */
package unnamed

import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.MutableIntState
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.ui.activity.WebActivity

/** Single-argument callback; [kind] selects which action runs against [target]. */
class SwitchFunction(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Wraps a no-argument lambda as kind 19, so invoke ignores its argument and returns the
     * lambda's own result.
     */
    constructor(action: () -> Any?) : this(action, 19)

    /**
     * Each kind casts target and value to fixed types, so a mismatched pair throws
     * ClassCastException. Kinds not listed here (library internals, see SwitchFunctionLibraryParts.kt)
     * take the final branch.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Identity is compared, not equality, so a collection that contains itself prints a
            // marker instead of recursing. For example, a list holding itself and 3 yields "(this
            // Collection)" and "3".
            0 -> return if (value === target) "(this Collection)" else value.toString()
            1 -> {
                val (key, entryValue) = value as Map.Entry<*, *>
                // Key and value are checked separately, so an entry mapping "a" to the map itself
                // renders as a=(this Map).
                return "${if (key === target) "(this Map)" else key}=${if (entryValue === target) "(this Map)" else entryValue}"
            }
            4 -> {
                (target as ListResultHandler).invoke(value)
                return Unit
            }
            8 -> {
                val show = value as Boolean
                val controller = target as PlayerController
                // When true, the cover view is passed to PlayPageHelper. Nothing happens if the
                // media item or the views' context is null.
                if (show) {
                    val mediaItem = controller.mediaItem
                    if (mediaItem != null) {
                        val context = controller.views?.root?.context
                        if (context != null) {
                            controller.views?.coverIv?.let { PlayPageHelper.onItemSelected(context, mediaItem, it, true, true) }
                        }
                    }
                } else {
                    // Toggles the controls overlay; a shown overlay is hidden again after 3 seconds.
                    val handler = controller.hideHandler
                    if (controller.views?.controlLayout?.visibility == View.VISIBLE) {
                        controller.views?.controlLayout?.visibility = View.GONE
                        handler.removeMessages(1)
                        return Unit
                    }
                    controller.views?.controlLayout?.visibility = View.VISIBLE
                    // Any pending hide message is removed before a new one is queued, so each show
                    // restarts the 3-second timer instead of hiding early.
                    handler.removeMessages(1)
                    handler.sendEmptyMessageDelayed(1, 3000L)
                }
                return Unit
            }
            14 -> {
                val status = value as Int?
                val views = target as CheckInViews
                when (status) {
                    0 -> {
                        views.bar.setBackgroundResource(R.drawable.shape_uncheck_bar_bg)
                        views.label.setText(R.string.check_in)
                        val freeClaimed = isFlagEnabled("check_in_free_get")
                        if (!freeClaimed) {
                            views.badge.visibility = View.GONE
                        } else {
                            views.badge.visibility = View.VISIBLE
                        }
                    }
                    1 -> {
                        // Status 1 turns the flag's role around. If the flag is unset, the label
                        // offers double rewards and the badge shows. If it is set, the checked bar
                        // appears and the badge hides.
                        if (!isFlagEnabled("check_in_free_get")) {
                            views.label.setText(R.string.double_rewards)
                            views.badge.visibility = View.VISIBLE
                            views.bar.setBackgroundResource(R.drawable.shape_uncheck_bar_bg)
                        } else {
                            views.label.setText(R.string.come_back_tomorrow)
                            views.badge.visibility = View.GONE
                            views.bar.setBackgroundResource(R.drawable.shape_checked_bar_bg)
                        }
                    }
                }
                return Unit
            }
            19 -> return (target as () -> Any?).invoke()
            21 -> {
                // A null WebView, or one with no history, finishes the activity. Otherwise only
                // one page is popped.
                val webView = value as WebView?
                if (webView != null && webView.canGoBack()) {
                    webView.goBack()
                } else {
                    (target as WebActivity).finish()
                }
                return Unit
            }
            22 -> {
                WebActivity.updateProgress(target as MutableIntState, value as Int)
                return Unit
            }
            else -> throw IllegalArgumentException("SwitchFunction kind $kind is not built by the app")
        }
    }
}
