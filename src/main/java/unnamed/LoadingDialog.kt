/*
 * Shows dialog_loading on a transparent window with no title bar; neither back nor an outside tap
 * can close it.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.zenvovia.happy.look.R

/** A small "Loading…" card that cannot be cancelled, shown while a reward video loads. */
class LoadingDialog(private val activity: Activity) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature must be requested before content is set, so this call stays above
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_loading)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun dismiss() {
        // A second dismiss, or one after the activity is destroyed, does nothing.
        if (isShowing && !activity.isDestroyed) {
            super.dismiss()
        }
    }
}
