package unnamed

import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.utils.UserBehaviorManager.UserBehaviorTagBean

/** The rows of the tag window: the last bean.days days, today included. */
private suspend fun windowRows(bean: UserBehaviorTagBean): List<UserBehavior> =
    AppDatabase.getInstance(DramaApplication.getApp()).userBehaviorDao()
        .getSince(ImageCodec.dateDaysAgo(maxOf(bean.days, 1) - 1))

/** The "high_daily_open" tag: at least openDays days of the window had openTimes entries or more. */
suspend fun HighDailyOpenTask(bean: UserBehaviorTagBean): Boolean =
    windowRows(bean).count { it.appEnterTime >= bean.openTimes } >= bean.openDays

/** The "watch_drama_time" tag: the window's watch time adds up to watchTime seconds or more. */
suspend fun WatchDramaTimeTask(bean: UserBehaviorTagBean): Boolean =
    windowRows(bean).sumOf { it.totalWatchTime } >= bean.watchTime
