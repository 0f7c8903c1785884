/*
 * Manages reward coins and ad-free time using MMKV keys. "reward_free_time" holds the free-time
 * end in epoch milliseconds, and "reward_coin" holds the balance. isFreeTime compares the stored
 * end against the clock. addFreeTime extends it, and calcRenewDuration converts coins into minutes
 * under a daily cap kept in dated preferences. Coin balances are published through the shared
 * coinsFlow and the application model, and follow-up tasks run on a main-thread scope.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.reward.AdFreeConfig
import com.zenvovia.happy.look.reward.PrizeConfig
import com.zenvovia.happy.look.reward.ServerOffsetTime
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref

class RewardManager {
    val tag = "RewardActivityManager"
    /**
     * Launches from addFreeTime and checkAutoRenew run on the main dispatcher under this scope's
     * own Job.
     */
    val scope = CoroutineScope(Dispatchers.Main + Job())
    val freeTimeObserver = FreeTimeObserver(0, 0)
    var rewardListener: RewardListener? = null

    companion object {
        @JvmStatic
        val coinsFlow = MutableStateFlow(0L)

        fun getRewardCoin(): Int {
            return MMKV.defaultMMKV().getInt("reward_coin", 0)
        }
    }

    constructor()
    /**
     * Only this constructor registers the manager and freeTimeObserver with a lifecycle. The
     * no-argument one registers neither.
     */
    constructor(lifecycle: Lifecycle) {
        lifecycle.addObserver(LifecycleHandler(this, 3))
        lifecycle.addObserver(LifecycleHandler(freeTimeObserver, 1))
    }

    // Add free time
    fun addFreeTime(minutes: Int) {
        val freeEndTime = Ref.LongRef()
        freeEndTime.element = MMKV.defaultMMKV().getLong("reward_free_time", 0)
        if (!isFreeTime()) {
            // Expired time restarts from now, and active time is extended. For example, an end E
            // still in the future with 10 minutes becomes E + 600000. If E has passed, the new end
            // is now + 600000.
            freeEndTime.element = System.currentTimeMillis()
        }

        val newEndTime = minutes * 60 * 1000L + freeEndTime.element
        MMKV.defaultMMKV().putLong("reward_free_time", newEndTime)
        // The task receives the base time (the old end or now), not the new end.
        scope.launch(block = FreeTimeAddedTask(freeEndTime, minutes, null))
    }

    // Checks whether the user is currently in a "free time" period based on a stored free end time in MMKV.
    fun isFreeTime(): Boolean {
        // With the entry hidden, every call reports free time, whatever is stored.
        if (!AppLaunchUtils.shouldShowKolEntry()) {
            return true
        }

        // While the device clock is found off the server clock, this always reports no free time
        // without reading the stored end time.
        if (ServerOffsetTime.timeModified) {
            AppLog2.log(tag, "isFreeTime modifiedTime")
            return false
        }

        val freeEndTime = MMKV.defaultMMKV().getLong("reward_free_time", 0)

        val result = System.currentTimeMillis() - freeEndTime
        // Free time lasts up to and including the stored end millisecond. A missing key (0) reads
        // as not free.
        val isFree = result <= 0
        AppLog2.log(tag, "isFreeTime: $isFree  freeTime : ${result / 1000} freeEndTime:$freeEndTime")
        return isFree
    }

    suspend fun awardPrize(context: Context, prize: PrizeConfig) {
        grantReward(context, prize, "", -1)
    }

    suspend fun grantReward(context: Context, prize: PrizeConfig, recordKey: String, duration: Int) {
        // The grant runs on the IO dispatcher. From awardPrize, it gets an empty record key and a
        // duration of -1.
        withContext(Dispatchers.IO, PrizeHandler(prize, recordKey, duration, this@RewardManager, context, null))
    }

    /** Publishes the stored coin balance to coinsFlow and to the app model's coins. */
    fun updateMMKVValues() {
        coinsFlow.value = getRewardCoin().toLong()
        AppHolder.getApplicationModel().refreshCoins()
    }

    /** Refreshes today's won coins, then publishes the balance. */
    suspend fun refreshCoroutine() {
        refreshTodayCoins()
        updateMMKVValues()
    }

    suspend fun refreshTodayCoins() {
        if (ServerOffsetTime.timeModified) {
            AppLog2.log(tag, "refreshTodayCoinNum modifiedTime")
            return
        }

        val db = AppDatabase.Companion
        val database = db.getInstance(DramaApplication.getApp())
        val dao = database.coinDao()
        var count = dao.queryCount()
        // A null count from the DAO is stored as 0.
        if (count == null) count = 0
        val model = AppHolder.getApplicationModel()

        model.todayCoins = count
    }

    // Converts reward coins into free minutes, capped by the daily maximum.
    // Returns the minutes added, 0 if there are too few coins, or -1 if the daily cap is already reached.
    suspend fun calcRenewDuration(forceTask: Boolean): Int {
        val coinNum = getRewardCoin()
        val config: AdFreeConfig? = AdConfigProvider.getAdFreeConfig()
        // If the config or a field is missing, the defaults are 5000 coins per 10 minutes and a
        // 60-minute daily cap.
        var taskExValue = config?.task_ex_value ?: 5000
        var taskExUnit = config?.task_ex_unit ?: 10
        val exMaxTime = config?.ex_max_time ?: 60

        if (forceTask) {
            // A forced call uses the drama-play rate instead: 2500 coins per 5 minutes by default.
            taskExValue = config?.drama_play_ex_value ?: 2500
            taskExUnit = config?.drama_play_ex_unit ?: 5
        } else {
            // A non-forced call first stores any pending renew count as minutes (count times the
            // unit) under the time key, then clears the count.
            val renewCount = getIntPref("today_renew_duration")
            if (renewCount > 0) {
                saveDatedInt(renewCount * taskExUnit, "today_renew_duration_time")
                saveDatedInt(0, "today_renew_duration")
            }
        }

        // Integer division floors the result. For example, 12000 coins at 5000 per 10 minutes
        // gives 2 * 10 = 20 minutes, and fewer than 5000 coins gives 0.
        val canConvert = coinNum / taskExValue * taskExUnit
        if (canConvert <= 0) return 0

        val currentDrawCount = getIntPref("today_renew_duration_time")
        if (currentDrawCount >= exMaxTime) return -1

        // The grant is limited to the remaining daily allowance. For example, with a cap of 60, 50
        // minutes used and 20 convertible, 10 minutes are granted.
        var drawCount = exMaxTime - currentDrawCount
        if (canConvert < drawCount) drawCount = canConvert

        // For example, 5000 / 10 * 10 = 5000 coins for 10 minutes. This value is passed as
        // grantReward's duration argument.
        val needCoins = taskExValue / taskExUnit * drawCount
        grantReward(DramaApplication.getApp(), PrizeConfig("renew_duration", "coin", 0), "renew_duration", needCoins)

        addFreeTime(drawCount)
        // The daily total is updated only after the grant and the time extension.
        saveDatedInt(currentDrawCount + drawCount, "today_renew_duration_time")
        return drawCount
    }

    suspend fun checkAutoRenew(newDay: String) {
        if (TextUtils.equals(newDay, "renew_duration") || !MMKV.defaultMMKV().getBoolean("auto_renew_enable", false)) {
            return
        }

        val duration = calcRenewDuration(false)
        // Both 0 (too few coins) and -1 (cap reached) skip the follow-up task.
        if (duration > 0) {
            scope.launch(block = AutoRenewTask(duration, null))
        }
    }
}
