/*
 * Builds and posts a custom push notification for an incoming message. For some values of the
 * link's drama_type query parameter, it first replaces the title, body, images and deep link with
 * the newest watch-history or collection entry from the local database. The type argument picks
 * separate RemoteViews layouts for the collapsed, heads-up and expanded views, and a remote config
 * flag switches the heads-up set. Cover images are fetched with suspending loads before the views
 * are filled. The launch link then gets tracking parameters and is wrapped in a PendingIntent. The
 * notification is posted and reported only when notifications are enabled.
 */
package unnamed

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.media.app.NotificationCompat.DecoratedMediaCustomViewStyle
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.database.AppDatabase
import org.json.JSONObject
import java.util.HashMap
import java.util.regex.Pattern
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.random.Random

/**
 * Suspends only while bitmaps load; the database reads and config lookup run directly on the
 * caller's context.
 */
suspend fun showNotification(
    type: Int,
    title: String?,
    body: String?,
    picUrl: String?,
    largeIcon: String?,
    url: String?,
    messageId: String,
) {
    // The parameters are copied into vars so the drama_type branches below can overwrite them.
    var title = title
    var body = body
    var picUrl = picUrl
    var largeIcon = largeIcon
    var url = url
    var dramaType = ""

    // Any exception from parsing the link or reading the parameter leaves dramaType empty, so no
    // substitution branch runs.
    kotlin.runCatching {
        dramaType = Uri.parse(url).getQueryParameter("drama_type") ?: ""
    }
    if (TextUtils.equals(dramaType, "hisTop1") || TextUtils.equals(
            dramaType,
            "continue"
        ) || TextUtils.equals(dramaType, "progress")
    ) {
        // When no history row exists, the pushed title, body, images and link are kept unchanged.
        val historyEntity =
            AppDatabase.Companion.getInstance(AppContextHolder.getContext()).dramaDao().getLatestOne()
        if (historyEntity != null) {
            title = historyEntity.dramaTitle
            body = historyEntity.chapterDesc
            picUrl = historyEntity.dramaCover
            largeIcon = historyEntity.dramaCover

            val bookIdReg = "bookId=\\d+"
            val chapterIdReg = "chapterId=\\d+"
            val dramaTypeReg = "drama_type=[^&]+"
            val bookIdPattern: Pattern = Pattern.compile(bookIdReg)
            val chapterIdPattern: Pattern = Pattern.compile(chapterIdReg)
            val dramaTypePattern: Pattern = Pattern.compile(dramaTypeReg)

            if (!TextUtils.isEmpty(historyEntity.dramaId))
                url = bookIdPattern.matcher(url).replaceAll("bookId=${historyEntity.dramaId}")
            if (!TextUtils.isEmpty(historyEntity.chapterId))
                url =
                    chapterIdPattern.matcher(url).replaceAll("chapterId=${historyEntity.chapterId}")
            if (!TextUtils.isEmpty(dramaType)) url =
                dramaTypePattern.matcher(url).replaceAll("drama_type=$dramaType")
        }
    } else if (TextUtils.equals(dramaType, "collect")) {
        val collectEntity =
            AppDatabase.Companion.getInstance(AppContextHolder.getContext()).collectDao().getTop1()
        if (collectEntity != null) {
            title = title
            body = collectEntity.chapterDesc
            picUrl = collectEntity.dramaCover
            largeIcon = collectEntity.dramaCover

            // The parameters are appended with "&" because url already holds a query: drama_type
            // was read from it.
            url = "$url&bookId=${collectEntity.dramaId}&chapterId=${collectEntity.chapterId}"
        } else {
            // One random index selects both the title and the body, keeping them paired. The
            // titles array must be non-empty, since nextInt needs a positive bound. getOrNull
            // gives "" if the contents array is shorter.
            val titles =
                AppContextHolder.getContext().resources.getStringArray(R.array.os_push_no_collect_title).toList()
            val contents =
                AppContextHolder.getContext().resources.getStringArray(R.array.os_push_no_collect_content).toList()
            val index = Random.nextInt(titles.size)
            title = titles.getOrNull(index) ?: ""
            body = contents.getOrNull(index) ?: ""
            val baseUrl = Uri.parse(url)
            // Only the path is swapped to "Shorts"; the scheme, host and query of the pushed link
            // stay.
            url = baseUrl.buildUpon().path("Shorts").build().toString()
        }
    }

    Log.d(
        "yanjun",
        "remoteNotificationReceived showNotification title = ${title} " +
                " picUrl = $picUrl" +
                " largeIcon = $largeIcon " +
                " dramaType = $dramaType " +
                " launchUrl = $url"
    )
    val packageName = AppContextHolder.getContext().packageName
    //消息栏
    val mBigContentView = when (type) {
        1 -> {
            RemoteViews(packageName, R.layout.layout_onesignal_s_1)
        }

        2 -> {
            RemoteViews(packageName, R.layout.layout_onesignal_s_2)
        }

        3 -> {
            RemoteViews(packageName, R.layout.layout_onesignal_s_3)
        }

        4 -> {
            RemoteViews(packageName, R.layout.layout_onesignal_s_4)
        }

        5 -> {
            RemoteViews(packageName, R.layout.layout_onesignal_s_5)
        }

        6 -> {
            RemoteViews(packageName, R.layout.layout_onesignal_s_6)
        }

        7 -> {
            RemoteViews(packageName, R.layout.layout_onesignal_s_7)
        }

        else -> {
            RemoteViews(packageName, R.layout.layout_onesignal_s_1)
        }
    }

    // hasEnable is true only when the remote config JSON has "enable" equal to 1. Missing or
    // malformed config leaves it false.
    var hasEnable = false

    try {
        val remoteConfig =
            RemoteConfig.getString("onesignal_headup_enable")
        val optJSONObject = JSONObject(remoteConfig)
        if (optJSONObject.optInt("enable") == 1) hasEnable = true
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // With the flag on, types 1, 3, 4 and 7 get heads-up layouts, and type 4 shares layout h_3.
    // Types 2, 5 and 6 reuse their collapsed layouts. Unknown types get s_7 here but s_1 when the
    // flag is off.
    val mHeadsUpContentView = if (hasEnable) {
        when (type) {
            1 -> {
                RemoteViews(packageName, R.layout.layout_onesignal_h_1)
            }

            2 -> {
                RemoteViews(packageName, R.layout.layout_onesignal_s_2)
            }

            3 -> {
                RemoteViews(packageName, R.layout.layout_onesignal_h_3)
            }

            4 -> {
                RemoteViews(packageName, R.layout.layout_onesignal_h_3)
            }

            5 -> {
                RemoteViews(packageName, R.layout.layout_onesignal_s_5)
            }

            6 -> {
                RemoteViews(packageName, R.layout.layout_onesignal_s_6)
            }

            7 -> {
                RemoteViews(packageName, R.layout.layout_onesignal_h_7)
            }

            else -> {
                RemoteViews(packageName, R.layout.layout_onesignal_s_7)
            }
        }
    } else {
        when (type) {
            1 -> {
                RemoteViews(packageName, R.layout.layout_onesignal_s_1)
            }

            2 -> {
                RemoteViews(packageName, R.layout.layout_onesignal_s_2)
            }

            3 -> {
                RemoteViews(packageName, R.layout.layout_onesignal_s_3)
            }

            4 -> {
                RemoteViews(packageName, R.layout.layout_onesignal_s_4)
            }

            5 -> {
                RemoteViews(packageName, R.layout.layout_onesignal_s_5)
            }

            6 -> {
                RemoteViews(packageName, R.layout.layout_onesignal_s_6)
            }

            7 -> {
                RemoteViews(packageName, R.layout.layout_onesignal_s_7)
            }

            else -> {
                RemoteViews(packageName, R.layout.layout_onesignal_s_1)
            }
        }
    }


    // Only types 1 and 3 have dedicated expanded layouts, and unknown types fall back to b_1. The
    // other types reuse their collapsed layout resource.
    val mCustomBigContentView = when (type) {
        1 -> {
            RemoteViews(AppContextHolder.getContext().packageName, R.layout.layout_onesignal_b_1)
        }

        2 -> {
            RemoteViews(AppContextHolder.getContext().packageName, R.layout.layout_onesignal_s_2)
        }

        3 -> {
            RemoteViews(AppContextHolder.getContext().packageName, R.layout.layout_onesignal_b_3)
        }

        4 -> {
            RemoteViews(AppContextHolder.getContext().packageName, R.layout.layout_onesignal_s_4)
        }

        5 -> {
            RemoteViews(AppContextHolder.getContext().packageName, R.layout.layout_onesignal_s_5)
        }

        6 -> {
            RemoteViews(AppContextHolder.getContext().packageName, R.layout.layout_onesignal_s_6)
        }

        7 -> {
            RemoteViews(AppContextHolder.getContext().packageName, R.layout.layout_onesignal_s_7)
        }

        else -> {
            RemoteViews(AppContextHolder.getContext().packageName, R.layout.layout_onesignal_b_1)
        }
    }

    if (largeIcon != null) {
        // The loaded bitmap is set on the collapsed and heads-up views only. The expanded view
        // gets its cover from picUrl further down.
        val decode = suspendCoroutineUninterceptedOrReturn<Bitmap?> { AppLaunchUtils.loadBitmapSuspend(largeIcon, 6, it) }
        if (decode != null) {
            mBigContentView.setImageViewBitmap(R.id.iv_cover, decode)
            mHeadsUpContentView.setImageViewBitmap(R.id.iv_cover, decode)
        }
    }

    // A null title or body leaves whatever text the layout itself contains.
    if (title != null) {
        mBigContentView.setTextViewText(R.id.tv_title, title)
        mHeadsUpContentView.setTextViewText(R.id.tv_title, title)
        mCustomBigContentView?.setTextViewText(R.id.tv_title, title)
    }

    if (body != null) {
        mBigContentView.setTextViewText(R.id.tv_body, body)
        mHeadsUpContentView.setTextViewText(R.id.tv_body, body)
        mCustomBigContentView?.setTextViewText(R.id.tv_body, body)
    }

    // Without a picUrl, the expanded view becomes the same collapsed RemoteViews object, which
    // already has its cover and texts set.
    var mCustomBigContent = mCustomBigContentView
    if (picUrl != null) {
        val mBit = suspendCoroutineUninterceptedOrReturn<Bitmap?> { AppLaunchUtils.loadBitmapSuspend(picUrl, 10, it) }
        if (mBit != null) {
            mCustomBigContentView?.setImageViewBitmap(R.id.iv_cover, mBit)
        }
    } else {
        mCustomBigContent = mBigContentView
    }

    val notificationManagerCompat = NotificationManagerCompat.from(AppContextHolder.getContext())

    // Keeps at most the first 15 characters of the body. For example, "Your episode is ready"
    // becomes "Your episode is".
    val body1 =
        if (body == null || body.isEmpty()) "" else body.substring(0, if (body.length > 15) 15 else body.length)
    val uri = Uri.parse(url)
    val query = uri.query
    val launchUrl =
        if (query != null && query.isNotEmpty()) "$url&type=$type&message=${Uri.encode(body1)}" else "$url?type=$type&message=${Uri.encode(body1)}"
    val launchUrl2 = "$launchUrl&messageId=$messageId&from=onesignal"

    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(launchUrl2))
    val taskStackBuilder = TaskStackBuilder.create(AppContextHolder.getContext())
    taskStackBuilder.addNextIntent(intent)
    // Request code 0 is used for every notification. FLAG_IMMUTABLE is added above API 23, and the
    // result is assumed non-null.
    val pendingIntent: PendingIntent =
        taskStackBuilder.getPendingIntent(
            0,
            if (Build.VERSION.SDK_INT > 23) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )!!
    // The first two notifications counted are ongoing and use ids 0 and 1. Later ones get a random
    // id from 2 to 999, so they never reuse those two slots but may replace each other.
    val ongoingCount = getIntPref("notify_ongoing_count")
    val ongoing = ongoingCount < 2
    val id = if (ongoing) ongoingCount else Random.nextInt(2, 1000)

    // The count grows even when the notification is not posted below.
    saveDatedInt(ongoingCount + 1, "notify_ongoing_count")

    // Each notification gets a random group key, so Android rarely bundles two of them together.
    val notification = AppContextHolder.getContext().let { context ->
        NotificationCompat.Builder(context, "remind")
            .setSmallIcon(R.drawable.img_push_icon)
            .setCustomHeadsUpContentView(mHeadsUpContentView)
            .setCustomContentView(mBigContentView)
            .setCustomBigContentView(mCustomBigContent)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)
            .setContentTitle(title)
            .setOngoing(ongoing)
            .setContentText(body)
            .setColor(Color.parseColor("#FF426F"))
            .setContentIntent(pendingIntent)
            .setGroup(Random.nextInt(1, 9999).toString())
            .setStyle(DecoratedMediaCustomViewStyle()).build().apply {
                // On Android O and later the channel is created before notify is called, because
                // posting to a missing channel fails there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannels.createChannels()
                    notificationManagerCompat.createNotificationChannel(NotificationChannels.getChannel())
                }
            }
    }

    // Posting and both analytics reports are skipped when notifications are disabled. The page
    // type comes from url, not from the tracking-extended launch link.
    if (AppLaunchUtils.areNotificationsEnabled()) {
        NotificationManagerCompat.from(AppContextHolder.getContext()).notify(id, notification)
        val pageTypeName = getPageTypeName(url)
        val params = HashMap<String, String>()
        params["type"] = type.toString()
        params["jumpType"] = pageTypeName
        params["message"] = body1
        params["dramaType"] = dramaType
        params["messageId"] = messageId
        params["from"] = "onesignal"
        Analytics.getInstance().logEvent("push_show", params)
        EventReporter.reportPushEvent(PushEventType.show, type.toString(), body1, launchUrl2)
    }

    // This log runs whether or not the notification was posted.
    Log.d(
        "yanjun",
        "PushDisplayProcessor showNotification finish type = $type message = $body1 gotoUrl = $launchUrl2 "
    )
}
