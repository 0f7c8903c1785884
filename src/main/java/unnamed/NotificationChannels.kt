package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The app's notification channels (API 26+). "remind" carries the remote pushes
 * (PushDisplayProcessor); ReminderUtils makes the app channel "MeloWatchShorts", used by the local
 * pushes, and "remind_unlock".
 */
object NotificationChannels {
    /** The channel of the remote pushes. */
    const val REMIND = "remind"

    /** The channel of the local pushes (ReminderUtils.createAppChannel). */
    const val APP = "MeloWatchShorts"

    /** Registers ReminderUtils' channels; registering one again only updates its name. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannels() {
        val manager =
            AppContextHolder.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val appChannel = ReminderUtils.createAppChannel()
        ReminderUtils.setChannelDescription(appChannel)
        ReminderUtils.enableVibration(appChannel)
        manager.createNotificationChannel(appChannel)
        val unlockChannel = ReminderUtils.createUnlockChannel()
        ReminderUtils.silenceChannel(unlockChannel)
        manager.createNotificationChannel(unlockChannel)
    }

    /** The "remind" channel, at high importance so that pushes can show heads-up. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun getChannel(): NotificationChannel {
        val channel = NotificationChannel(REMIND, REMIND, NotificationManager.IMPORTANCE_HIGH)
        ReminderUtils.enableVibration(channel)
        return channel
    }
}
