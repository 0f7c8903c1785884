package com.zenvovia.happy.look.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.TaskStackBuilder
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Analytics
import kotlin.random.Random

abstract class BaseWidgetProvider : AppWidgetProvider() {

    companion object {
        @JvmField
        var initialized = false

        suspend fun loadCover(
            provider: BaseWidgetProvider,
            context: Context,
            url: String?,
        ): Bitmap? = withContext(Dispatchers.IO) {
            try {
                // submit().get() blocks until Glide finishes, which is why the call sits on
                // Dispatchers.IO. Any exception thrown during the fetch becomes null, so every
                // caller must handle a missing bitmap.
                Glide.with(context).asBitmap().load(url).submit().get()
            } catch (e: Exception) {
                null
            }
        }

        fun buildDetailUrl(
            context: Context,
            bookId: String,
            chapterId: String,
            from: String?,
        ): String {
            // Values are interpolated without URL encoding, and a null from becomes the text
            // "null", e.g. "...&chapterId=7&from=null".
            return "launch://${context.packageName}/Widget/Detail?bookId=$bookId&chapterId=$chapterId&from=$from"
        }

        fun buildPageUrl(
            context: Context,
            from: String?,
            page: String?,
        ): String {
            return "launch://${context.packageName}/Widget/$page?from=$from"
        }

        fun bindOpenUrlClick(
            context: Context,
            remoteViews: RemoteViews,
            viewId: Int,
            gotoUrl: String,
        ) {
            // 构造启动 Activity 的 Intent
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(gotoUrl))

            // 构造 PendingIntent
            val builder = TaskStackBuilder.create(context).apply {
                // 添加真正要跳转的 URL Intent
                addNextIntent(intent)
            }

            // nextInt(40000) yields 0..39999, so the request code falls in 5000..44999.
            val randomRequestCode = Random.Default.nextInt(40000) + 5000
            // "> 23" means API 24 and up, so FLAG_IMMUTABLE is left off on API 23 and below.
            // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this Intent's
            // extras.
            val flag = if (Build.VERSION.SDK_INT > 23) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

            val pendingIntent = builder.getPendingIntent(randomRequestCode, flag)

            remoteViews.setOnClickPendingIntent(viewId, pendingIntent)
        }
    }

    final override fun onEnabled(context: Context?) {
        super.onEnabled(context)

        Analytics.getInstance()
            .logEvent("widgets_success", getWidgetName())
    }

    final override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray?,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // onUpdate returns before this coroutine finishes, and the scope is tied to no lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            // A fresh RemoteViews each time means the subclass always starts from the layout's
            // initial state rather than the previous update.
            val views = RemoteViews(context.packageName, getLayoutId())
            updateViews(context, views)
            // The update targets the component as a whole, so every placed instance gets the same
            // views, whatever appWidgetIds holds.
            AppWidgetManager.getInstance(context).updateAppWidget(getComponentName(context), views)
        }
    }

    abstract fun getComponentName(context: Context): ComponentName

    abstract suspend fun updateViews(
        context: Context,
        views: RemoteViews,
    ): RemoteViews

    abstract fun getLayoutId(): Int

    abstract fun getWidgetName(): String
}
