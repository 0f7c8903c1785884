/*
 * Handles a feed page selection. It waits for the holder at that position, moves the host
 * fragment's player to the item, then counts swipes to show or preload an interstitial ad. If no
 * FeedListViewHolder or callback is found, it returns early. Playback errors are logged and
 * reported, but swipe counting and the final short_flip_show event still run.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication

import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.lifecycleScope

import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import com.zenvovia.happy.look.ui.media3play.feedlist.ListMedia3PlayViewPage

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

internal suspend fun ListMedia3PlayViewPage.scrollViewPage(
    position: Int,
    orientation: Int
) {
    var viewHolder = mRecyclerView
        .findViewHolderForAdapterPosition(position)
    // The holder may not be laid out yet; retry a few times.
    var retryCount = 0
    // The counter advances even after the holder appears, so the loop always makes ten passes but
    // sleeps only while the holder is null; at most about 2000 ms.
    while (retryCount < 10) {
        if (viewHolder == null) {
            Log.d(TAG, "viewCallBack: null")
            delay(200L)
            viewHolder = mRecyclerView
                .findViewHolderForAdapterPosition(position)
        }

        retryCount++
    }
    val viewHolder1 = viewHolder as? FeedListViewHolder ?: return
    val callBack = viewPageCallBack ?: return

    // A callback of any other type throws ClassCastException here, outside the try.
    val fragment = (callBack as DramaDetailAdListener).host
    Log.d(
        fragment.TAG,
        "onViewPagePageSelected: orientation : $orientation episodeInfo : $position"
    )
    fragment.currentIndex = position

    try {
        // The old item is stopped before the view is rebound and the new item is played.
        fragment.playerController?.stop()
        fragment.lifecycleScope.launch {
            onFeedPageChanged()
        }
        // A position past the list's end throws here, and the catch reports it as
        // drama_play_exception.
        val item = fragment.dramaList[position]
        val binding = viewHolder1.binding
        fragment.playerController?.bindView(binding)
        val playMediaItem = PlayMediaItem(
            item.drama_id,
            item.drama_title,
            item.drama_cover,
            item.first_frame,
            item.chapter_id,
            item.chapter_name,
            item.chapters,
            item.chapter_index,
            item.play_url,
            item.sublist,
            item.drama_intid,
            description = item.description
        )
        fragment.playerController?.play(playMediaItem, fragment.resumed)
        val activity = fragment.activity
        if (activity != null) {
            PlayPageHelper.onItemSelected(activity, playMediaItem, binding!!.container, false, true)
        }
        Log.d(fragment.TAG, "onViewPagePageSelected: onResume:" + fragment.resumed)
    } catch (e: Exception) {
        Log.d(
            fragment.TAG,
            "toggleSurfaceView: $e"
        )
        Analytics.getInstance().logEvent(
            "drama_play_exception", mapOf(
                "from" to "short",
                "reason" to e.message,
            )
        )
    }

    // Position 0 resets the count and each other selection adds one. With a count of 3, the ad
    // check first fires at position 3 after a start at 0, then on each later swipe while the count
    // stays at or above it.
    if (position == 0) {
        fragment.countOfSwipeNext = 0
    } else fragment.countOfSwipeNext++
    var swipeCountConfig: Int
    try {
        val config = RemoteConfig.getString("ads_swipe_count_config")
        // An empty remote value falls back to 3, and malformed JSON also yields 3 through the
        // catch. JSON without a count gives optInt's 0, which makes the ad check run on every
        // selection.
        val s = if (TextUtils.isEmpty(config)) {
            "{\"count\":3}"
        } else {
            config
        }
        val json = JSONObject(
            s
        )
        swipeCountConfig = json.optInt("count")
    } catch (e: Exception) {
        e.printStackTrace()
        swipeCountConfig = 3
    }
    if (fragment.countOfSwipeNext >= swipeCountConfig) {
        if (ServiceLocator.isAdReady(
                fragment.activity,
                SwitchTarget.getAdUnitId()
            )
        ) {
            ServiceLocator.showInterstitialAd(
                fragment.mContext,
                SwitchTarget.getAdUnitId(),
                "shorts_swipe",
                DramaDetailAdListener(fragment)
            )
        } else {
            val adUnitId = SwitchTarget.getAdUnitId()
            // Skips loading when this unit id is already the one loading, so no duplicate request
            // is made.
            if (!TextUtils.equals(
                    adUnitId,
                    ServiceLocator.loadingAdUnitId
                )
            ) {
                AdManager.getInstance(DramaApplication.getApp())
                    .loadAd(adUnitId, AdLoadCallback())
            }

        }
    }
    Analytics.getInstance().logEvent(
        "short_flip_show"
    )
}
