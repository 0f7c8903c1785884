/*
 * Fills the favorites widget with one cover tile per item from FavoritesLoader, loaded on the IO
 * dispatcher. Each tile opens its drama's detail link. When there are fewer than four items, the
 * row is padded to four slots: one add tile linking to Main, then blank placeholders. A null or
 * empty list shows only the add image.
 */
package com.zenvovia.happy.look.ui.widget

import android.content.ComponentName
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.zenvovia.happy.look.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CollectEntity
import unnamed.FavoritesLoader

class WidgetMyList : BaseWidgetProvider() {
    override fun getComponentName(context: Context): ComponentName {
        return ComponentName(context, WidgetMyList::class.java)
    }


    override fun getLayoutId() = R.layout.widget_mylist_layout
    override fun getWidgetName() = "mylist"

    override suspend fun updateViews(context: Context, views: RemoteViews): RemoteViews {
        views.removeAllViews(R.id.container_layout)
        val list: List<CollectEntity>? = withContext(Dispatchers.IO) {
            FavoritesLoader.load()
        }

        // A null result and an empty list are handled the same way.
        if (list.isNullOrEmpty()) {
            val gotoUrl = buildPageUrl(context, "mylist", "Main")
            bindOpenUrlClick(context, views, R.id.empty_add_iv, gotoUrl)
            views.setViewVisibility(R.id.empty_add_iv, View.VISIBLE)
        } else {
            views.setViewVisibility(R.id.empty_add_iv, View.GONE)
            // Covers are fetched one after another, so update time grows with list length. The
            // list is not capped, so more than four tiles can be added.
            for (favorite in list) {
                val bitmap = loadCover(this, context, favorite.dramaCover)
                val rv = RemoteViews(context.packageName, R.layout.widget_mylist_item_layout)
                val gotoUrl = buildDetailUrl(context, favorite.dramaId, favorite.chapterId, "mylist")
                rv.setImageViewBitmap(R.id.image_view, bitmap)
                // The 20-pixel right padding spaces the tiles, and every placeholder below repeats
                // it so all slots match.
                rv.setViewPadding(R.id.image_view, 0, 0, 20, 0)
                views.addView(R.id.container_layout, rv)
                bindOpenUrlClick(context, rv, R.id.image_view, gotoUrl)
            }

            // Pads the row to four slots. With 2 items, slot 2 becomes the add tile and slot 3 a
            // blank one. With 3 items, only the add tile is added. With 4 or more, nothing is
            // added.
            if (list.size < 4) {
                // This range always has exactly one element, so a single add tile follows the real
                // items.
                for (i in list.size until list.size + 1) {
                    val rv = RemoteViews(context.packageName, R.layout.widget_mylist_item_layout)
                    rv.setImageViewResource(R.id.image_view, R.drawable.ic_widget_add_item)
                    rv.setViewPadding(R.id.image_view, 0, 0, 20, 0)
                    views.addView(R.id.container_layout, rv)

                    val gotoUrl = buildPageUrl(context, "mylist", "Main")
                    bindOpenUrlClick(context, rv, R.id.image_view, gotoUrl)
                }

                // Blank tiles fill the slots after the add tile; they get no click target.
                for (i in list.size + 1 until 4) {
                    val rv = RemoteViews(context.packageName, R.layout.widget_mylist_item_layout)
                    rv.setImageViewResource(R.id.image_view, R.drawable.ic_empty_view)
                    rv.setViewPadding(R.id.image_view, 0, 0, 20, 0)
                    views.addView(R.id.container_layout, rv)
                }
            }
        }
        return views
    }
}
