/*
 * Implements one View.OnClickListener whose integer kind picks the action run on each click. The
 * target and payload are untyped, and each branch casts them to the types it expects, so the
 * creator must pair a kind with matching objects; a mismatch only shows up as a ClassCastException
 * when the view is clicked. The branches move a banner pager, forward item clicks to per-view
 * listeners, open a detail page from a history entry, and pass the current recommended drama to a
 * callback. Others throttle a click lambda, launch a collect call, send a rating dialog to the
 * store or a feedback email, and hand a tag label's text to a search request. Kinds outside 0 to 8
 * do nothing.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.viewModelScope
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.ui.detail.abtest.a.DramaDetailActivity
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.tencent.mmkv.MMKV
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.launch

/** Shared click listener; [kind] selects which action runs on [target] and [payload]. */
public class ClickHandler(kind: Int, target: Any?, payload: Any?) : View.OnClickListener {
    /**
     * Only the values 0 to 8 run anything; it also decides which types target and payload must
     * have.
     */
    val kind: Int

    /**
     * Its type depends on kind, for example the BannerViewHolder for kind 0 or the (View) -> Unit
     * lambda for kind 4.
     */
    val payload: Any?

    val target: Any?

    init {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * Every branch casts target and payload first, so these objects must match the kind given to
     * the constructor.
     */
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val adapter = this.target as BannerAdapter
                val viewHolder = this.payload as BannerViewHolder
                // This position is -1 when the holder is not bound to the adapter, and the check
                // below then skips the whole click.
                val position: Int = viewHolder.getAdapterPosition()
                val host = adapter.host
                if (host != null && position != -1) {
                    // The listener gets the index computed from the raw position and the item
                    // count, while the pager further down receives the raw position itself.
                    val realChildCount: Int = wrapIndex(position, adapter.items.size)
                    val pager = host.pager as BannerViewPager
                    (host.listener as OnPageListener).onPageSelected(realChildCount)
                    // The pager is moved only when syncPager is set; the listener is told in every
                    // case.
                    if (host.syncPager) {
                        pager.setCurrentItem(position)
                    }
                }
            }
            1 -> {
                val holder = this.target as ItemViewHolder
                val dataBinding = this.payload as ItemListAdapter
                val bindingAdapterPosition = holder.bindingAdapterPosition
                // A holder that is no longer bound reports -1, which would be a wrong index for
                // the listener.
                if (bindingAdapterPosition != -1) {
                    val clickIds = dataBinding.clickIds
                    if (clickIds != null) {
                        // The listener is looked up by the clicked view's id, so a view with no
                        // registered listener does nothing.
                        val itemClickListener1: ItemClickListener? = clickIds.get(view.id) as ItemClickListener?
                        if (itemClickListener1 != null) {
                            itemClickListener1.onItemClick(dataBinding, view, bindingAdapterPosition)
                        }
                    }
                }
            }
            2 -> {
                // This event is logged before any cast, so it is recorded even if opening the page
                // fails afterwards.
                Analytics.getInstance().logEvent("bottom_history_thumbnail_click")
                val holder2 = this.target as HistoryThumbHolder
                val historyThumbnail = this.payload as HistoryEntity
                val dramaId = historyThumbnail.dramaId
                val detailForPlay = DetailItemForPlay(dramaId, historyThumbnail.dramaTitle, historyThumbnail.dramaCover, historyThumbnail.chapterId, "",
                    historyThumbnail.chapters, historyThumbnail.chapterIndex, null)
                val context = holder2.parentGroup.context
                // The holder's parent context must be an Activity, or this cast throws.
                DramaDetailActivity.openDetailPage(context as Activity, detailForPlay, "bottom_history_thumbnail")
            }
            3 -> {
                val binding2 = this.target as RecommendBinding2
                val data = binding2.adapter.data
                if (data != null && data.isNotEmpty()) {
                    val adapter2 = this.payload as DramaListAdapter2
                    // Precondition: adapter2.pagePosition must be a valid index into data; the
                    // emptiness check does not bound it.
                    val item = data[adapter2.pagePosition]
                    if (item != null) {
                        // The event is logged for every non-null item, even when no callback is
                        // set.
                        Analytics.getInstance().logEvent("main_recommend_browse")
                        val dramaItem = item as DramaInfoItem
                        val callback: DramaClickCallback? = adapter2.onItemClick
                        if (callback != null) {
                            callback.onClick(dramaItem, "RECOMMEND")
                        }
                    }
                }
            }
            4 -> {
                // ignores clicks that come within 2 seconds of the previous one
                val clickTime = SystemClock.elapsedRealtime()
                val view1 = this.target as View
                // The last time is stored on the target view's tag, so the throttle applies per
                // view and not per listener object.
                val tag2: Any? = view1.getTag(R.id.clickLastTimeKey)
                // With no stored tag the last time counts as 0, so the first click passes once
                // more than 2 s have gone by since boot.
                var lastClickTime: Long = 0
                if (tag2 is Long) {
                    lastClickTime = tag2
                }
                // Example: a last time of 10000 and a click at 11500 gives 1500, so the click is
                // ignored; a click at 12000 gives 2000, so it runs.
                if (clickTime - lastClickTime >= 2000) {
                    // The time is only updated when a click passes, so ignored clicks do not push
                    // the window forward.
                    view1.setTag(R.id.clickLastTimeKey, clickTime)
                    (this.payload as (View) -> Unit).invoke(view)
                }
            }
            5 -> {
                val holder3 = this.target as CollectViewModelHolder
                val viewModel = holder3.viewModel.value as CollectViewModel
                val collectResultCallback = CollectResultCallback(this.payload as RankBinding, holder3, 1)
                // Because the call is launched in viewModelScope, it is cancelled if the view
                // model is cleared before it finishes.
                viewModel.viewModelScope.launch {
                    viewModel.collect(collectResultCallback)
                }
            }
            6 -> {
                val rating = (this.target as RatingDialogBinding).ratingBar.rating
                val ratingDialog = this.payload as RatingDialog
                // Only a full 5-star rating goes to the store; any lower rating opens the feedback
                // email instead.
                if (rating >= 5.0f) {
                    try {
                        val context = DramaApplication.getApp()
                        val sb = StringBuilder()
                        // The market scheme needs a store app to handle it; without one,
                        // startActivity throws and the https page below is opened instead.
                        sb.append("market://details?id=")
                        sb.append(context.packageName)
                        val uri = Uri.parse(sb.toString())
                        val intent = Intent("android.intent.action.VIEW", uri)
                        // NEW_TASK is needed because the activity is started from the application
                        // context, not from an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_NO_HISTORY)
                        context.startActivity(intent)
                        // The flag is set only when the store app opened; the https fallback path
                        // does not set it.
                        MMKV.defaultMMKV()!!.putBoolean("rate_us_show", true)
                    } catch (e: ActivityNotFoundException) {
                        val sb = StringBuilder()
                        sb.append("https://play.google.com/store/apps/details?id=")
                        sb.append(ratingDialog.context.packageName)
                        val uri = Uri.parse(sb.toString())
                        val intent = Intent("android.intent.action.VIEW", uri)
                        ratingDialog.context.startActivity(intent)
                    }
                    ratingDialog.dismiss()
                } else {
                    val activity2: Activity = ratingDialog.activity
                    try {
                        val intent = Intent("android.intent.action.SEND")
                        intent.putExtra("android.intent.extra.EMAIL", arrayOf<String>("support@app.example"))
                        // The message/rfc822 type limits the chooser to apps that handle email.
                        intent.setType("message/rfc822")
                        intent.putExtra("android.intent.extra.SUBJECT", activity2.resources.getString(R.string.app_name))
                        intent.putExtra("android.intent.extra.TEXT", FeedbackMail.buildEmailBody(activity2))
                        // When the Gmail app is available, the intent is pinned to its package.
                        if (FeedbackMail.isGmailAvailable(activity2)) {
                            intent.setPackage("com.google.android.gm")
                        }
                        activity2.startActivity(Intent.createChooser(intent, "Select email application."))
                        MMKV.defaultMMKV()!!.putBoolean("rate_us_show", true)
                    } catch (e: Exception) {
                        // A failed email launch is ignored and the flag stays unset, but the
                        // dialog is still dismissed.
                        e.message
                    }
                    ratingDialog.dismiss()
                }
                // The score is saved and reported for both the store path and the email path.
                val mmkv = MMKV.defaultMMKV()!!
                mmkv.putFloat("sp_rating_us_score", rating)
                mmkv.commit()
                val analytics = Analytics.getInstance()
                // The stored rating source becomes a page label, for example 3 gives
                // "recommend_popup"; any value outside 0 to 7 is reported as "other".
                val fromPage = when (RatingSourceHolder.rateUsValue) {
                    0 -> "5_watch"
                    1 -> "10%_watch"
                    2 -> "80%_watch"
                    3 -> "recommend_popup"
                    4 -> "new_popup"
                    5 -> "history"
                    6 -> "favorite"
                    7 -> "fovorite_list"
                    else -> "other"
                }
                // toInt truncates, so a rating of 4.5 is reported as "4".
                analytics.logEvent("rate_success", mapOf("fromPage" to fromPage, "rate_level" to rating.toInt().toString()))
            }
            7 -> {
                val adapter3 = this.target as SearchResultAdapter
                val function2 = adapter3.pendingRequest
                // Kind 7 is a drama's sub-tag label, kind 8 a searched word (searched again as
                // history); nothing happens while the adapter's request is null.
                if (function2 != null) {
                    function2.invoke((this.payload as SubTagLabelLayoutBinding).tagLabel.text.toString())
                }
            }
            8 -> {
                val adapter4 = this.target as SearchResultAdapter
                // This works like kind 7, but the label text goes to loadRequest instead of
                // pendingRequest.
                val function3 = adapter4.loadRequest
                if (function3 != null) {
                    function3.invoke((this.payload as SubTagLabelLayoutBinding).tagLabel.text.toString())
                }
            }
            // The Moloco ad-renderer kind is kept in ClickHandlerLibraryParts.kt.
            else -> {}
        }
    }
}
