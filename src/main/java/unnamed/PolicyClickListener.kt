package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zenvovia.happy.look.ui.activity.SplashActivity

/**
 * The splash consent dialog's buttons. Built (activity, dialog) it is "agree": the dialog closes,
 * notifications are asked for (Android 13+) and the start goes on. Built (dialog, activity) it is
 * "disagree": the dialog closes and the app does not start.
 */
class PolicyClickListener private constructor(
    private val activity: SplashActivity,
    private val dialog: PermissionDialog,
    private val agree: Boolean,
) : View.OnClickListener {

    constructor(activity: SplashActivity, dialog: PermissionDialog) : this(activity, dialog, true)

    constructor(dialog: PermissionDialog, activity: SplashActivity) : this(activity, dialog, false)

    override fun onClick(view: View) {
        dialog.dismiss()
        if (!agree) {
            activity.onPolicyDeclined()
            return
        }
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_NOTIFICATIONS)
        }
        activity.onPolicyAgreed()
    }

    companion object {
        const val REQUEST_NOTIFICATIONS = 1001
    }
}
