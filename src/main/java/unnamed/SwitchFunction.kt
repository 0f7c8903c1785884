package unnamed

import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.room.AmbiguousColumnResolver
import androidx.room.CoroutinesRoom
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.ui.activity.WebActivity
import java.io.IOException
import java.util.Locale
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.launch
import okhttp3.internal.cache.DiskLruCache

/** Single-argument callback; [kind] selects which action runs against [target]. */
class SwitchFunction(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Wraps a no-argument action as kind 19, which calls it and ignores the argument.
     */
    constructor(action: () -> Any?) : this(action, 19)

    /**
     * Each kind casts target and value to fixed types, so a mismatched pair throws
     * ClassCastException. Any kind other than 0 to 22 takes the final branch.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // A collection holding itself prints a placeholder instead of recursing into its own
            // toString. A null element prints "null".
            0 -> return if (value === target) "(this Collection)" else value.toString()
            1 -> {
                val (key, entryValue) = value as Map.Entry<*, *>
                // An entry with key "a" and value 1 gives "a=1". The map itself as key or value
                // prints the placeholder.
                return "${if (key === target) "(this Map)" else key}=${if (entryValue === target) "(this Map)" else entryValue}"
            }
            2 -> return AmbiguousColumnResolver.c(target as xx1, value as List<*>)
            3 -> return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.e(target as Locale, value as SupportSQLiteDatabase)
            4 -> {
                (target as ListResultHandler).invoke(value)
                return Unit
            }
            5 -> return CoroutinesRoom.Companion.a(target as Callable<*>, value as SQLiteConnection)
            6 -> return DiskLruCache.a(target as DiskLruCache, value as IOException)
            7 -> {
                val text = value as String
                (target as LifecycleCoroutineScope).launch(block = TextLaunchTask(text, null))
                return Unit
            }
            8 -> {
                val show = value as Boolean
                val controller = target as PlayerController
                // Playback starts only when both a media item and a context are present, and does
                // nothing otherwise.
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
                    // Hiding also drops any pending hide message, so a stale timer cannot act
                    // after the overlay is shown again.
                    if (controller.views?.controlLayout?.visibility == View.VISIBLE) {
                        controller.views?.controlLayout?.visibility = View.GONE
                        handler.removeMessages(1)
                        return Unit
                    }
                    controller.views?.controlLayout?.visibility = View.VISIBLE
                    // Clearing before posting keeps a single pending hide, so each show restarts
                    // the full 3000 ms delay.
                    handler.removeMessages(1)
                    handler.sendEmptyMessageDelayed(1, 3000L)
                }
                return Unit
            }
            9 -> return (target as fh0).onPathResult(value as mo1, "listRecursively")
            10 -> {
                (target as ErrorHolder).error = value as Throwable?
                return Unit
            }
            11 -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.contentDescription = (target as ImageSemantics).contentDescription
                receiver.role = Role.Image
                return Unit
            }
            12 -> {
                val index = value as Int
                val dialog = target as OptionDialog
                dialog.selectedIndex = index
                if (dialog.viewCreated) {
                    // The label is written only once the view exists. The index must lie within
                    // options or this throws IndexOutOfBoundsException.
                    dialog.binding.selectedText.text = dialog.options[index].name
                }
                return Unit
            }
            13 -> return (target as IndexMapper).map(value as Int)
            14 -> {
                val status = value as Int?
                val views = target as CheckInViews
                // A null status, or any value other than 0 or 1, leaves the views unchanged.
                when (status) {
                    0 -> {
                        views.bar.setBackgroundResource(R.drawable.shape_uncheck_bar_bg)
                        views.label.setText(R.string.check_in)
                        val freeClaimed = isFlagEnabled("check_in_free_get")
                        // For status 0 the badge shows only when the free claim flag is set.
                        // Status 1 shows it only when the flag is unset.
                        if (!freeClaimed) {
                            views.badge.visibility = View.GONE
                        } else {
                            views.badge.visibility = View.VISIBLE
                        }
                    }
                    1 -> {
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
            15 -> return RoomConnectionManager.a(target as RoomConnectionManager, value as SupportSQLiteDatabase)
            16 -> return RoomDatabase.a(target as () -> Any?, value as SQLiteConnection)
            17 -> return RoomRawQuery.b(target as (SQLiteStatement) -> Unit, value as SQLiteStatement)
            18 -> return RoomSQLiteQuery.a(target as RoomSQLiteQuery, value as SQLiteStatement)
            19 -> return (target as () -> Any?).invoke()
            20 -> {
                val projection = value as KTypeProjection
                // A null variance is a star projection.
                if (projection.variance == null) {
                    return "*"
                }
                // A type T with IN variance gives "in T". OUT gives "out T", and INVARIANT gives
                // just "T".
                val typeString = (projection.type as? dj2)?.a(true) ?: projection.type.toString()
                return when (projection.variance) {
                    KVariance.INVARIANT -> typeString
                    KVariance.IN -> "in $typeString"
                    KVariance.OUT -> "out $typeString"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            21 -> {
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
            else -> return com.moloco.sdk.internal.publisher.j0.n(
                target as com.moloco.sdk.acm.db.k,
                value as Continuation<Any?>,
            )
        }
    }
}
