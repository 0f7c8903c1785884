package com.zenvovia.happy.look.utils.onesignal

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.database.AppDatabase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import unnamed.Analytics
import unnamed.AppLaunchUtils
import unnamed.AppLog2
import unnamed.NotificationChannels
import unnamed.ReminderUtils
import unnamed.getIntPref
import unnamed.saveDatedInt

/**
 * Builds and shows the local pushes. A push continues the drama watched last (its cover, title
 * and episode); without any history it invites the user back to the app. Tapping it opens the
 * app's launch link for that drama (from=local_push); dismissing it reaches [BReceiver]. Every
 * shown push raises today's "local_push_count", which LocalPushObserver compares with the
 * experiment's limit.
 */
object LocalPushManager {
    const val ACTION_DISMISS = "com.zenvovia.happy.look.action.LOCAL_PUSH_DISMISS"
    const val COUNT_KEY = "local_push_count"

    /** The notification id of the local push: a later one replaces an earlier one still shown. */
    const val NOTIFICATION_ID = 1000

    /** What one local push shows and opens. */
    class LocalPush(
        @JvmField val title: String,
        @JvmField val body: String,
        @JvmField val link: String,
        @JvmField val cover: Bitmap?,
    )

    /** Registers the dismissal receiver on the application (exported on API 33+ as ReminderUtils does). */
    @JvmStatic
    fun registerReceiver(app: DramaApplication) {
        val filter = IntentFilter(ACTION_DISMISS)
        if (Build.VERSION.SDK_INT >= 33) {
            ReminderUtils.registerPushReceiver(app, BReceiver(), filter)
        } else {
            app.registerReceiver(BReceiver(), filter)
        }
    }

    suspend fun buildPush(context: Context): LocalPush {
        val history = AppDatabase.getInstance(context).dramaDao().getLatestOne()
        if (history == null) {
            return LocalPush(
                context.getString(R.string.local_push_default_title),
                context.getString(R.string.local_push_default_body),
                "launch://${context.packageName}/Main?from=local_push",
                null,
            )
        }
        val cover = if (history.dramaCover.isEmpty()) null else try {
            suspendCoroutineUninterceptedOrReturn<Bitmap?> { AppLaunchUtils.loadBitmapSuspend(history.dramaCover, 6, it) }
        } catch (e: Exception) {
            null
        }
        return LocalPush(
            context.getString(R.string.local_push_continue_title, history.dramaTitle),
            history.chapterDesc.ifEmpty { context.getString(R.string.local_push_continue_body, history.chapterIndex + 1) },
            "launch://${context.packageName}/Main?bookId=${Uri.encode(history.dramaId)}" +
                "&chapterId=${Uri.encode(history.chapterId)}&from=local_push",
            cover,
        )
    }

    fun buildNotification(context: Context, push: LocalPush): Notification {
        val open = Intent(Intent.ACTION_VIEW, Uri.parse(push.link)).setPackage(context.packageName)
        val contentIntent = PendingIntent.getActivity(
            context, NOTIFICATION_ID, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val dismiss = Intent(ACTION_DISMISS).setPackage(context.packageName)
        val deleteIntent = PendingIntent.getBroadcast(
            context, NOTIFICATION_ID, dismiss, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        return NotificationCompat.Builder(context, NotificationChannels.APP)
            .setSmallIcon(R.drawable.img_push_icon)
            .setContentTitle(push.title)
            .setContentText(push.body)
            .setLargeIcon(push.cover)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .setDeleteIntent(deleteIntent)
            .build()
    }

    /** Posts the push when notifications are allowed; returns whether it was posted. */
    fun show(context: Context, push: LocalPush): Boolean {
        if (!AppLaunchUtils.areNotificationsEnabled()) {
            AppLog2.log("LocalPushWorker", "notifications are off")
            return false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.createChannels()
        }
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, buildNotification(context, push))
        saveDatedInt(getIntPref(COUNT_KEY) + 1, COUNT_KEY)
        Analytics.getInstance().logEvent("local_push_show", mapOf("title" to push.title))
        return true
    }

    /** Receives the dismissal of a local push. */
    class BReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == ACTION_DISMISS) {
                Analytics.getInstance().logEvent("local_push_dismiss")
            }
        }
    }
}
