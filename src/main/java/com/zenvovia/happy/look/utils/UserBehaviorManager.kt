package com.zenvovia.happy.look.utils

import android.text.TextUtils
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.database.AppDatabase
import org.json.JSONObject
import unnamed.AppLog2
import unnamed.ImageCodec
import unnamed.RemoteConfig
import unnamed.UserBehavior

/**
 * Keeps the user's daily behaviour (table user_behavior: app entries per day; the watch time is
 * added by WatchTimeReportJob) and turns it into the tags "high_daily_open" and
 * "watch_drama_time", sent to OneSignal (push segments) and Analytics by ImageCodec.sendBehaviorTags.
 * The rules come from the remote "user_behavior_tag_config" ([UserBehaviorTagBean]).
 */
object UserBehaviorManager {
    private const val TAG = "UserBehaviorManager"

    /** Rows older than this many days are dropped. */
    private const val KEEP_DAYS = 30

    /**
     * The tag rules: over the last [days] days (today included), the user opens the app often
     * when at least [openDays] days had [openTimes] or more entries, and watches a lot when the
     * watch time adds up to [watchTime] seconds or more.
     */
    data class UserBehaviorTagBean(
        val days: Int = 7,
        val openTimes: Int = 3,
        val openDays: Int = 3,
        val watchTime: Int = 1800,
    )

    fun loadTagBean(): UserBehaviorTagBean {
        val defaults = UserBehaviorTagBean()
        val json = RemoteConfig.getString("user_behavior_tag_config")
        if (TextUtils.isEmpty(json)) return defaults
        return try {
            val o = JSONObject(json)
            UserBehaviorTagBean(
                o.optInt("days", defaults.days),
                o.optInt("open_times", defaults.openTimes),
                o.optInt("open_days", defaults.openDays),
                o.optInt("watch_time", defaults.watchTime),
            )
        } catch (e: Exception) {
            defaults
        }
    }

    /** Counts one app entry for today and drops the rows older than [KEEP_DAYS] days. */
    suspend fun recordAppEnter() {
        val dao = AppDatabase.getInstance(DramaApplication.getApp()).userBehaviorDao()
        val today = ImageCodec.today()
        val row = dao.getByDate(today) ?: UserBehavior(today)
        row.appEnterTime += 1
        dao.addWatchTimeToUserBehavior(row)
        dao.deleteBefore(ImageCodec.dateDaysAgo(KEEP_DAYS))
        AppLog2.log(TAG, "app enter $today: ${row.appEnterTime}")
    }

    /** At app start: counts the entry, then sends both tags. */
    suspend fun onAppStart() {
        recordAppEnter()
        ImageCodec.sendBehaviorTags(loadTagBean())
    }
}
