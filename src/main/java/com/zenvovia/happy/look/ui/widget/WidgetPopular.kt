/*
 * Fills the popular widget with up to six drama tiles in two rows of three. The popular list is
 * loaded and stripped of nulls. The latest history entry, if any, is wrapped as a PopularRecommend
 * and moved or inserted to the front, so the last-watched drama leads the first row. Each tile is
 * built by bindRecommendItem, and leftover slots are padded with blank placeholders. When there is
 * neither a list nor history, only an add image linking to Main is shown.
 */
package com.zenvovia.happy.look.ui.widget

import android.content.ComponentName
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.utils.recommend.PopularRecommend
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.HistoryEntity
import unnamed.HistoryLoader
import unnamed.PopularListLoader

class WidgetPopular : BaseWidgetProvider() {
    override fun getComponentName(context: Context): ComponentName {
        return ComponentName(context, WidgetPopular::class.java)
    }

    override fun getLayoutId() = R.layout.widget_popular_layout
    override fun getWidgetName() = "popular"

    /**
     * visibleCount is the number of tiles per row; maxCount is the total across both rows.
     */
    val visibleCount = 3
    val maxCount = 6

    override suspend fun updateViews(context: Context, views: RemoteViews): RemoteViews {
        views.removeAllViews(R.id.container_layout)
        // Both rows are cleared because each is refilled from scratch below.
        views.removeAllViews(R.id.container_layout_line_2)

        val loaded: List<PopularRecommend>? = withContext(Dispatchers.IO) {
            PopularListLoader.load()
        }
        val list: MutableList<PopularRecommend> = if (loaded != null) {
            // The copy is mutable so the history entry can be moved or inserted at index 0.
            loaded.filterNotNull().toMutableList()
        } else {
            ArrayList()
        }

        val latestEntity: HistoryEntity? = withContext(Dispatchers.IO) {
            HistoryLoader.loadLatest()
        }
        var latestRecommend: PopularRecommend? = null
        if (latestEntity != null) {
            // Wraps the history entry so it can go through the same tile code. The shown tile code
            // reads only dramaId, chapterId, dramaCover and dramaTitle; the other fields are
            // filler values.
            latestRecommend = PopularRecommend(
                chapterId = latestEntity.chapterId,
                chapterNum = latestEntity.chapterIndex,
                chapterTotal = latestEntity.chapters,
                collectNum = "",
                dramaCover = latestEntity.dramaCover,
                dramaId = latestEntity.dramaId,
                dramaLabel = "0",
                dramaTitle = latestEntity.dramaTitle,
                dramaType = "",
                isVip = 0,
                playNum = 0,
                rankNum = "",
                subTags = mutableListOf(),
                subList = mutableListOf(),
                tags = mutableListOf(),
                type = "ad"
            )
        }

        // Shows the empty state only when both sources are missing; history alone is enough to
        // draw the rows.
        if (list.isEmpty() && latestRecommend == null) {
            val gotoUrl = buildPageUrl(context, "popular", "Main")
            views.setViewVisibility(R.id.empty_add_iv, View.VISIBLE)
            views.setViewVisibility(R.id.container_layout, View.GONE)
            views.setViewVisibility(R.id.container_layout_line_2, View.GONE)
            bindOpenUrlClick(context, views, R.id.empty_add_iv, gotoUrl)
        } else {
            if (latestRecommend != null) {
                var dup = -1
                // Only the first maxCount items are searched. With 8 items and a match at index 2,
                // that item moves to index 0. With a match at index 7, the history entry is
                // inserted instead and the list grows to 9.
                for (index in 0 until minOf(maxCount, list.size)) {
                    if (list[index].dramaId == latestRecommend.dramaId) {
                        dup = index
                        break
                    }
                }
                if (dup != -1) {
                    // Moving keeps the popular entry's own data rather than the filler-filled
                    // history copy.
                    val removedItem = list.removeAt(dup)
                    list.add(0, removedItem)
                } else {
                    list.add(0, latestRecommend)
                }
            }

            views.setViewVisibility(R.id.empty_add_iv, View.GONE)
            views.setViewVisibility(R.id.container_layout, View.VISIBLE)
            views.setViewVisibility(R.id.container_layout_line_2, View.VISIBLE)

            // 第一行：最前面的 visibleCount 条
            list.take(visibleCount).forEach { recommend ->
                bindRecommendItem(
                    context = context,
                    widgetPopular = this,
                    views = views,
                    rowId = R.id.container_layout,
                    recommend = recommend
                )
            }

            // Pads the first row when the list is short; with 1 item, two blanks follow it. Tiles
            // skipped by bindRecommendItem for a failed cover are not replaced, so a row can still
            // come out shorter.
            if (list.size < visibleCount) {
                for (i in list.size until visibleCount) {
                    val rv = RemoteViews(
                        context.packageName,
                        R.layout.widget_popular_item_layout
                    )
                    rv.setImageViewResource(R.id.image_view, R.drawable.ic_empty_view)
                    rv.setViewPadding(R.id.image_view, 0, 0, 20, 0)
                    views.addView(R.id.container_layout, rv)
                }
            }

            // 第二行：后面的 min(maxCount, list.size) - visibleCount 条
            list.slice(
                visibleCount until minOf(maxCount, list.size)
            ).forEach { recommend ->
                bindRecommendItem(
                    context = context,
                    widgetPopular = this,
                    views = views,
                    rowId = R.id.container_layout_line_2,
                    recommend = recommend
                )
            }

            // With fewer than 3 items, the slice above is empty and the second row gets no
            // padding, so it stays blank. With 4 items, indices 4 and 5 become blanks. With 6 or
            // more, no padding is added.
            if (visibleCount <= list.size && list.size < maxCount) {
                for (i in list.size until maxCount) {
                    val rv = RemoteViews(
                        context.packageName,
                        R.layout.widget_popular_item_layout
                    )
                    rv.setImageViewResource(R.id.image_view, R.drawable.ic_empty_view)
                    rv.setViewPadding(R.id.image_view, 0, 0, 20, 0)
                    views.addView(R.id.container_layout_line_2, rv)
                }
            }
        }
        return views
    }

    companion object {
        /**
         * Adds one tile to the given row only if its cover bitmap loads. A null bitmap drops the
         * tile silently, with no placeholder in its place.
         */
        suspend fun bindRecommendItem(
            context: Context,
            widgetPopular: WidgetPopular,
            views: RemoteViews,
            rowId: Int,
            recommend: PopularRecommend,
        ) {
            // Any error other than cancellation while building a tile skips that item.
            try {
                val rv = RemoteViews(
                    context.packageName,
                    R.layout.widget_popular_item_layout
                )

                // loadCover already turns fetch errors into null, so the catch below covers the
                // other steps of building the tile.
                val bitmap = BaseWidgetProvider.loadCover(widgetPopular, context, recommend.dramaCover)
                if (bitmap != null) {
                    rv.setImageViewBitmap(R.id.image_view, bitmap)
                    rv.setTextViewText(R.id.title_name, recommend.dramaTitle)
                    rv.setViewPadding(R.id.image_view, 0, 0, 20, 0)
                    // The tile is attached to the row before its click target is bound.
                    views.addView(rowId, rv)

                    val gotoUrl = BaseWidgetProvider.buildDetailUrl(
                        context,
                        recommend.dramaId,
                        recommend.chapterId,
                        "popular"
                    )
                    BaseWidgetProvider.bindOpenUrlClick(context, rv, R.id.image_view, gotoUrl)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the update coroutine can still be cancelled instead
                // of having the cancellation logged as a tile failure.
                throw e
            } catch (e: Exception) {
                // 加载失败时跳过该条目
                Log.w("WidgetPopular", "Failed to build popular tile", e)
            }
        }
    }
}
