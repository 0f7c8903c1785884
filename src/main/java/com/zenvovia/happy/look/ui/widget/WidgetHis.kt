/*
 * Fills the history widget from the most recent history entry, which is loaded on the IO
 * dispatcher. With an entry, it shows the cover, the title and a formatted episode line, and makes
 * all four content views open that chapter's detail link. Without one, it hides those views and
 * shows only an add image that opens the Main page.
 */
package com.zenvovia.happy.look.ui.widget

import android.content.ComponentName
import android.content.Context
import android.text.Html
import android.view.View
import android.widget.RemoteViews
import com.zenvovia.happy.look.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.HistoryEntity
import unnamed.HistoryLoader

class WidgetHis : BaseWidgetProvider() {
    override fun getComponentName(context: Context): ComponentName {
        return ComponentName(context, WidgetHis::class.java)
    }


    override fun getLayoutId() = R.layout.widget_his_layout
    override fun getWidgetName() = "history"

    override suspend fun updateViews(
        context: Context,
        views: RemoteViews,
    ): RemoteViews {
        // Empties the container so children from an earlier update are not stacked again.
        views.removeAllViews(R.id.container_layout)
        val entity: HistoryEntity? = withContext(Dispatchers.IO) {
            HistoryLoader.loadLatest()
        }

        if (entity != null) {
            // Both branches set all five visibilities, so the result never depends on the layout's
            // defaults.
            views.setViewVisibility(R.id.empty_add_iv, View.GONE)
            views.setViewVisibility(R.id.cover_iv, View.VISIBLE)
            views.setViewVisibility(R.id.title_tv, View.VISIBLE)
            views.setViewVisibility(R.id.eposide_tv, View.VISIBLE)
            views.setViewVisibility(R.id.play_now, View.VISIBLE)
            // Suspends while the cover downloads; the bitmap may be null if the fetch failed.
            val bitmap = loadCover(this, context, entity.dramaCover)
            views.setTextViewText(R.id.title_tv, entity.dramaTitle)
            val descResId = context.getResources().getString(R.string.widget_his_desc)
            views.setTextViewText(
                R.id.eposide_tv,
                Html.fromHtml(String.format(descResId, entity.chapterIndex))
            )
            views.setImageViewBitmap(R.id.cover_iv, bitmap)

            val gotoUrl =
                buildDetailUrl(context, entity.dramaId, entity.chapterId, "history")
            // The same deep link is bound to each visible content view, so tapping anywhere on the
            // entry resumes that chapter.
            bindOpenUrlClick(context, views, R.id.play_now, gotoUrl)
            bindOpenUrlClick(context, views, R.id.eposide_tv, gotoUrl)
            bindOpenUrlClick(context, views, R.id.cover_iv, gotoUrl)
            bindOpenUrlClick(context, views, R.id.title_tv, gotoUrl)
        } else {
            views.setViewVisibility(R.id.empty_add_iv, View.VISIBLE)
            views.setViewVisibility(R.id.cover_iv, View.GONE)
            views.setViewVisibility(R.id.title_tv, View.GONE)
            views.setViewVisibility(R.id.eposide_tv, View.GONE)
            views.setViewVisibility(R.id.play_now, View.GONE)

            // The empty state links to the Main page, tagged with the same "history" source.
            val gotoUrl = buildPageUrl(context, "history", "Main")
            bindOpenUrlClick(context, views, R.id.empty_add_iv, gotoUrl)
        }
        return views
    }

}
