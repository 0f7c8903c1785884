package com.zenvovia.happy.look.utils.onesignal

import android.content.Context
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppLog2
import unnamed.AppScope
import unnamed.processPushDisplay

/**
 * OneSignal's notification service extension (the manifest names it under
 * "com.onesignal.NotificationServiceExtension"): every push OneSignal receives comes here first.
 * OneSignal's own display is cancelled (complete(null)) and the app's custom notification is built
 * by PushDisplayProcessor instead. The payload's additional data may carry the layout "type"
 * (1 to 7, default 1).
 */
class NotificationServiceExtension : OneSignal.OSRemoteNotificationReceivedHandler {
    override fun remoteNotificationReceived(context: Context, event: OSNotificationReceivedEvent) {
        val notification = event.notification
        val type = notification.additionalData?.optInt("type", 1) ?: 1
        AppLog2.log("NotificationServiceExtension", "remoteNotificationReceived ${notification.notificationId} type $type")
        event.complete(null)
        AppScope.scope.launch(Dispatchers.IO) {
            processPushDisplay(
                notification.title ?: "",
                notification.body ?: "",
                notification.bigPicture,
                type,
                notification.launchURL ?: "",
                notification.largeIcon,
                notification.notificationId ?: "",
            )
        }
    }
}
