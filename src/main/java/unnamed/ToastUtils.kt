/*
 * Shows one custom toast at a time as a PopupWindow. Each call cancels the pending dismissal and
 * closes any current popup. It then builds bold white text on a dark background and shows it over
 * the activity's decor view. A coroutine on the main thread closes it after two seconds.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenvovia.happy.look.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ToastUtils {
    /**
     * This single shared popup is replaced on every call.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * The scope is never cancelled, and the Main dispatcher keeps dismissal on the UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private var dismissJob: Job? = null

    fun dpToPx(dp: Float): Float = dp * DramaApplication.getApp().resources.displayMetrics.density

    fun showToast(context: Context, text: String) {
        dismissJob?.cancel()
        try { popupWindow?.dismiss(); popupWindow = null } catch (_: Exception) {}

        // The platform list item layout is reused only to get a styled TextView.
        val view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, null)
        val tvText = view.findViewById<TextView>(android.R.id.text1)!!.apply {
            setText(text); minHeight = 0; setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            setBackgroundResource(R.drawable.in_app_offset_black_bg)
            setTextColor(ContextCompat.getColor(context, android.R.color.white))
            setPadding(dpToPx(13f).toInt(), dpToPx(2f).toInt(), dpToPx(13f).toInt(), dpToPx(2f).toInt())
        }
        // -2 is WRAP_CONTENT for both width and height.
        popupWindow = PopupWindow(view, -2, -2).apply {
            setBackgroundDrawable(ColorDrawable())
        }
        popupWindow?.isOutsideTouchable = true
        // The popup is not focusable, so the activity underneath keeps key input.
        popupWindow?.isFocusable = false

        // With a non-Activity context the method returns here: the popup is built but never shown,
        // and no dismissal is scheduled.
        val decorView = (context as? Activity)?.window?.decorView?.rootView ?: return
        // The widest line sets the width used for centering.
        val maxLineWidth = text.split("\n").maxOf { tvText.paint.measureText(it) }
        // 13 dp on each side; at density 2 this is 52 px.
        val paddingX = 2 * 13.toPx()
        val paddingY = 2 * 2.toPx()
        val screenWidth = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.width
        val screenHeight = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.height
        // Centered horizontally, at 80% of the screen height
        val showX = (screenWidth * 0.5f - (maxLineWidth + paddingX) / 2).toInt()
        // For a 2400 px screen, 1920 − 4 = 1916 px is the popup's top edge.
        val showY = (screenHeight * 0.8f - paddingY / 2).toInt()
        popupWindow?.showAtLocation(decorView, Gravity.NO_GRAVITY, showX, showY)
        // Dismissal errors are swallowed, and the field is cleared so the next call starts fresh.
        dismissJob = scope.launch { delay(2000); try { popupWindow?.dismiss(); popupWindow = null } catch (_: Exception) {} }
    }
}

/** dp to pixels at the app's screen density. */
private fun Int.toPx(): Float = ToastUtils.dpToPx(this.toFloat())
