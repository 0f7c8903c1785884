/*
 * Counts an episode as really watched after the effective viewing time, possibly shows a rate
 * dialog, then reports episode-count milestones. The milestone list comes from remote config, or
 * from built-in JSON when the remote value is empty. Each milestone whose threshold the count has
 * reached sends an Adjust event and an analytics event. With reportOnce set to 1, MMKV flags keyed
 * by token limit each token to one report per install.
 */
package unnamed

import android.text.TextUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.bean.EpisodesAdjustEvent
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay

suspend fun reportEpisodesAdjustCoroutine(mActivity: DramaDetailActivityForB) {
    // delay is cancellable, so if the coroutine is cancelled before the viewing time passes, the
    // episode is not counted and nothing is reported.
    delay(mActivity.mEffectiveViewingTime)
    mActivity.allRealWatchedCount++
    AppLog2.log(
        "DramaDetailActivity",
        "allRealWatchedCount update :" + mActivity.allRealWatchedCount
    )
    // The rate-us scenes of watching: the fifth episode watched here, the episode that reaches 10%
    // or 80% of the drama.
    val drama = DramaInfo(mActivity.dramaInfoItem.drama_id, mActivity.dramaInfoItem.drama_title)
    val share = { n: Int -> ListFragmentViewModel.watchedShare(n, mActivity.mEpisodeList.size) }
    // reached is the 1-based episode number; comparing it with reached - 1 makes a share dialog
    // fire only on the episode where the share first crosses its threshold. The else-if chain
    // shows at most one dialog per call, and the fifth watch wins.
    val reached = mActivity.currentEpisodeIndex + 1
    if (mActivity.allRealWatchedCount == 5) RateDialog.show("5_watch", drama)
    else if (share(reached) >= 0.8f && share(reached - 1) < 0.8f) RateDialog.show("80%_watch", drama)
    else if (share(reached) >= 0.1f && share(reached - 1) < 0.1f) RateDialog.show("10%_watch", drama)
    // A parse or config error is logged and yields null, which skips all milestone reporting.
    val episodesForAdjustEvent: EpisodesAdjustEvent? = try {
        val remoteValue = RemoteConfig.getString("episodes_for_adjust_event")
        // fall back to the built-in configuration when the remote value is missing
        val json = if (TextUtils.isEmpty(remoteValue))
            "{\"report_once\":1,\"report\":[{\"episodes\":10,\"token\":\"ADJUST_EVENT_TOKEN_10\"},{\"episodes\":20,\"token\":\"ADJUST_EVENT_TOKEN_20\"},{\"episodes\":40,\"token\":\"ADJUST_EVENT_TOKEN_40\"},{\"episodes\":60,\"token\":\"ADJUST_EVENT_TOKEN_60\"},{\"episodes\":100,\"token\":\"ADJUST_EVENT_TOKEN_100\"},{\"episodes\":200,\"token\":\"ADJUST_EVENT_TOKEN_200\"},{\"episodes\":500,\"token\":\"ADJUST_EVENT_TOKEN_500\"},{\"episodes\":1000,\"token\":\"ADJUST_EVENT_TOKEN_1000\"},{\"episodes\":2000,\"token\":\"ADJUST_EVENT_TOKEN_2000\"},{\"episodes\":5000,\"token\":\"ADJUST_EVENT_TOKEN_5000\"}]}"
        else
            remoteValue
        CommonUtils.fromJson(EpisodesAdjustEvent::class.java, json) as EpisodesAdjustEvent?
    } catch (e: Exception) {
        AppLog2.log("RemoteConfigManager", "getEpisodesForAdjustEvent Exception: " + e.message)
        null
    }
    if (episodesForAdjustEvent != null) {
        val firstReport = episodesForAdjustEvent.reportOnce == 1
        // Sorted ascending so lower milestones are sent first.
        val sortedReports = episodesForAdjustEvent.report.sortedBy { it.episodes }
        for (configTag in sortedReports) {
            // Every threshold at or below the count qualifies, so with the default config a count
            // of 25 selects the 10 and 20 tokens. Without reportOnce, both are sent again on every
            // later call.
            if (mActivity.allRealWatchedCount >= configTag.episodes
                && !TextUtils.isEmpty(
                    configTag.token
                )
            ) {
                // With reportOnce 1, the token is flagged in MMKV before sending, so a failed send
                // is not retried, and a flagged token is skipped.
                if (firstReport) {
                    if (MMKV.defaultMMKV().getBoolean(
                            "report_episodes_" + configTag.token,
                            false
                        )
                    ) {
                        continue
                    } else {
                        MMKV.defaultMMKV().putBoolean("report_episodes_" + configTag.token, true)
                    }
                }
                try {
                    val event = AdjustEvent(configTag.token)
                    Adjust.trackEvent(event)
                } catch (e: Exception) {
                    // reporting failures are ignored
                }
                val analytics = Analytics.getInstance()
                // For example, a threshold of 10 gives Drama_Play_10_episode.
                val eventName = "Drama_Play_" + configTag.episodes + "_episode"
                try {
                    analytics.logEvent(eventName)
                } catch (e: Exception) {
                    // reporting failures are ignored
                }
            }
        }
    }
}
