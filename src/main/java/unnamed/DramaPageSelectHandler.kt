/*
 * Handles a page change on the drama detail screen. It refreshes recommendations when they are
 * stale. When no free time is active and the reward count is zero or below, it picks a reward ad
 * and preloads it. It then resets preload state and passes the selection on to the activity. The
 * reward ad id lives in DramaPlayAdManager.adReq. When that id is empty, it is worked out from the
 * eCPM of recent interstitial impressions in a local SQLite database. That eCPM is matched against
 * a range config, taken from remote config or a built-in default, which is cached in
 * DramaPlayAdManager.adSlot. The two seek and info callbacks only drive the activity's player and
 * info overlay.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.ad.config.AdFeedbackConfig
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DramaPageSelectHandler(private val activity: DramaDetailActivityForB) : Any(),
    PageSelectListener, DramaInfoListener {
    override suspend fun onPageSelected(
        resetPreLoad: Int,
        position: Int,
        state: DetailState
    ) {
        val viewModel = activity.mViewModel
        val now = System.currentTimeMillis()
        // Refetch only when at least 480000 ms (eight minutes) have passed since lastFetchTime.
        // The launch is not awaited, so page selection goes on at once.
        if (now - viewModel.lastFetchTime >= 480000) {
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                viewModel.fetchRecommendDramaList()
            }
        }
        if (!activity.rewardManager.isFreeTime()) {
            AppLog2.log("DramaPlayAdManager", "hasFreeEpisode mWatchRewardUnlock5Episode :" + DramaPlayAdManager.rewardCount)
            // Ad work happens only when no free time is active and rewardCount is zero or below. A
            // known pid is just preloaded, and an empty one is computed below.
            if (DramaPlayAdManager.rewardCount <= 0) {
                val pidEmpty = DramaPlayAdManager.adReq == ""
                if (!pidEmpty) {
                    CommonUtils.preloadAd(DramaPlayAdManager.adReq)
                }
                AppLog2.log("DramaPlayAdManager", "checkHasConsumerPid : $pidEmpty")
                if (pidEmpty) {
                    // Accesses the preview view model before the pid is calculated
                    activity._dramaPreviewViewModel
                    val manager = activity.rewardManager
                    if (!manager.isFreeTime()) {
                        if (DramaPlayAdManager.adReq != "") {
                            CommonUtils.preloadAd(DramaPlayAdManager.adReq)
                        } else {
                            // The config is parsed once and cached. A parse failure leaves adSlot
                            // null, so the next page selection tries again.
                            if (DramaPlayAdManager.adSlot == null) {
                                DramaPlayAdManager.adSlot = try {
                                    var configStr = RemoteConfig.getString("calculate_ecpm_loading_ads_config")
                                    // An empty remote value falls back to the built-in config,
                                    // whose seven ranges together cover 0 to 300.
                                    if (TextUtils.isEmpty(configStr)) {
                                        configStr = "{\"enable\":1,\"config\":[{\"range\":[0,10],\"pid\":\"pid_reward_detail_high_10\"},{\"range\":[10,20],\"pid\":\"pid_reward_detail_high_20\"},{\"range\":[20,30],\"pid\":\"pid_reward_detail_high_30\"},{\"range\":[30,50],\"pid\":\"pid_reward_detail_high_50\"},{\"range\":[50,100],\"pid\":\"pid_reward_detail_high_100\"},{\"range\":[100,150],\"pid\":\"pid_reward_detail_high_150\"},{\"range\":[150,300],\"pid\":\"pid_reward_detail_high_300\"}]}\n"
                                    }
                                    CommonUtils.fromJson(
                                        AdFeedbackConfig::class.java,
                                        configStr
                                    ) as AdFeedbackConfig?
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                            }
                            val slot = DramaPlayAdManager.adSlot
                            // A slot with enable set to 0 skips the whole eCPM lookup, which
                            // leaves adReq empty.
                            if (slot != null && slot.enable != 0) {
                                val helper = AdDatabaseHelper(activity, "mpsdk.db", null, 1, 1)
                                val db: SQLiteDatabase? = helper.database
                                // If the helper has no open connection, the file is opened
                                // read-write directly, but only when it already exists on disk.
                                if (db == null || !db.isOpen) {
                                    val dbFile = activity.getDatabasePath("mpsdk.db")
                                    if (dbFile.exists()) {
                                        helper.database = SQLiteDatabase.openDatabase(dbFile.absolutePath, null, SQLiteDatabase.OPEN_READWRITE)
                                    }
                                }
                                var result: Pair<Double, Int>? = null
                                try {
                                    val dbInner = helper.database
                                    if (dbInner != null) {
                                        // Averages ad_revenue over the newest 30 interstitial rows
                                        // by ad_imp_time, so the count is at most 30.
                                        val cursor = dbInner.rawQuery(
                                            "SELECT AVG(ad_revenue), COUNT(*)\nFROM (\n    SELECT ad_revenue\n    FROM ad_impression\n    WHERE ad_unit_type = 'interstitial'\n    ORDER BY ad_imp_time DESC\n    LIMIT 30\n)",
                                            null
                                        )
                                        var avg = 0.0
                                        var count = 0
                                        if (cursor.moveToFirst()) {
                                            avg = cursor.getDouble(0)
                                            count = cursor.getInt(1)
                                        }
                                        cursor.close()
                                        result = Pair(avg, count)
                                    }
                                } catch (e2: Exception) {
                                }
                                // A null result means there was no database or the query failed.
                                // The fallback count of -1 is below 3, so only the short log
                                // branch runs.
                                if (result == null) {
                                    AppLog2.log("DramaPlayAdManager", "query_mpsdk_Exception")
                                    Analytics.getInstance().logEvent("query_mpsdk_Exception")
                                    result = Pair(1.0, -1)
                                }
                                val avgRevenue = result.first
                                val adCount = result.second
                                // With fewer than three rows no pid is chosen, and only the count
                                // and the current adReq are logged.
                                if (adCount >= 3) {
                                    // Example: an average revenue of 0.005 gives 0.005 * 1000 * 3
                                    // = 15.
                                    val ecpm = avgRevenue * 1000 * 3
                                    val configItems = slot.config
                                    configItems.let {
                                        for (item in it) {
                                            val range = item.range
                                            // The lower bound is inclusive and the upper bound
                                            // exclusive, and the first match wins: 15 falls in
                                            // [10,20) with the default config. If nothing matches,
                                            // adReq stays empty.
                                            if (ecpm >= range[0].toInt() && ecpm < range[1].toInt()) {
                                                DramaPlayAdManager.adReq = item.pid
                                                break
                                            }
                                        }
                                        // Debug builds override any chosen pid.
                                        if (DramaApplication.isDebug) {
                                            DramaPlayAdManager.adReq = "pid_reward_debug"
                                        }
                                        AppLog2.log("DramaPlayAdManager", "calculateEcpmLoadingAds: ecpm:$ecpm count:$adCount unlockEpisodeAdPid:${DramaPlayAdManager.adReq}")
                                        CommonUtils.preloadAd(DramaPlayAdManager.adReq)
                                    }
                                    helper.close()
                                } else {
                                    val sb = StringBuilder("calculateEcpmLoadingAds: count:")
                                    sb.append(adCount).append(" unlockEpisodeAdPid:")
                                    sb.append(DramaPlayAdManager.adReq)
                                    AppLog2.log("DramaPlayAdManager", sb.toString())
                                    helper.close()
                                }
                            }
                        }
                    }
                }
            }
        }
        // A nonzero resetPreLoad sets the player view model's preLoadState to 3 before the
        // activity resets its own preload state.
        if (resetPreLoad != 0) {
            val pm = activity.playerViewModel
            pm?.preLoadState = 3
            activity.resetPreLoadState()
        }
        activity.dismissVideoTablePage()
        activity.onViewPagePageSelected(resetPreLoad, position, state)
        // Each selection counts as one watch. The stored value is 10 minus the count, so after 3
        // selections it is 7.
        activity.hasWatchedCountForFewFree++
        MMKV.defaultMMKV().putInt("sp_novice_protection_free_watch_count", 10 - activity.hasWatchedCountForFewFree)
        AppLog2.log("DramaDetailActivity", "update hasWatchedCountForFewFree : " + activity.hasWatchedCountForFewFree)
    }

    override fun showDramaInfoAfterSeek() {
        // Seeks the player to the seek bar's realProgressTime before showing the info overlay
        // again. With no player view model or player, the seek is skipped.
        val targetPos = activity.mBinding.videoSeekBar.realProgressTime
        activity.playerViewModel?.player?.seekTo(targetPos.toLong())
        activity.hideOrShowDramaInfo(true)
    }

    override fun hideDramaInfo() {
        activity.hideOrShowDramaInfo(false)
    }
}
