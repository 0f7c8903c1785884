package unnamed

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleOwner
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.ui.activity.SettingActivity

/**
 * The settings screen's switch row: notifications, on while the system lets the app post them.
 * A tap runs a ToggleTask in [lifecycleOwner]'s scope (SwitchClickListener kind 0); the row shows
 * the system's answer again whenever the screen comes back ([refresh]).
 */
class ToggleController(@JvmField val activity: SettingActivity) {
    val lifecycleOwner: LifecycleOwner get() = activity

    @JvmField
    val notifications = ToggleItem(R.string.setting_notifications, false)

    private var view: ToggleView? = null

    fun bind(toggleView: ToggleView) {
        view = toggleView
        toggleView.row.setOnClickListener(SwitchClickListener(notifications, this, 0, toggleView))
        refresh()
    }

    fun refresh() {
        notifications.checked = NotificationManagerCompat.from(activity).areNotificationsEnabled()
        view?.show(notifications)
    }
}
