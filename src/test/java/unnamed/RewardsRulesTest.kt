/*
 * Exercises the Rewards rules on shared state: check-in streaks driven by the stored last check-in
 * date and streak day, and buying ad-free minutes with coins through RewardManager. It also covers
 * auto-renew after a coin prize, ad-free time hidden while the clock flag is set, and the wheel's
 * spin cost and one-time prize redemption. Each test starts from an empty award table, an empty
 * MMKV and a cleared clock flag.
 */
package unnamed

import backend.LocalBackend
import com.tencent.mmkv.MMKV
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.reward.PrizeConfig
import com.zenvovia.happy.look.reward.ServerOffsetTime
import com.zenvovia.happy.look.reward.activity.RewardActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.RewardsTestSupport.click
import unnamed.RewardsTestSupport.coins
import unnamed.RewardsTestSupport.records
import unnamed.RewardsTestSupport.setCoins
import unnamed.RewardsTestSupport.waitFor
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.random.Random

/** The rules the Rewards job rests on: check-in days, ad-free time, the clock check, the wheel. */
@RunWith(RobolectricTestRunner::class)
class RewardsRulesTest {
    @Before
    fun setUp() {
        RewardsTestSupport.reset()
        ServerOffsetTime.timeModified = false
    }

    /**
     * Gives the local date that many days back as yyyy-MM-dd in a fixed US locale. For example, 1
     * gives yesterday.
     */
    private fun daysAgo(days: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -days)
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
    }

    /**
     * Fakes the last check-in as daysAgo days back on streak day day. The next check-in then
     * depends only on these two values.
     */
    private fun lastCheckIn(daysAgo: Int, day: Int) {
        MMKV.defaultMMKV().putString("lastSignInDate", daysAgo(daysAgo))
        MMKV.defaultMMKV().putInt("signInStreak", day)
    }

    @Test
    fun checkInPaysTheDayOfTheRunWhichAMissedDayOrDaySevenStartsAgain() {
        val tab = RewardsTestSupport.showRewardsTab()
        // Each check-in starts from zero coins, so the balance afterwards is exactly that day's
        // payout.
        fun checkIn(expectedCoins: Int, expectedDay: Int) {
            setCoins(0)
            tab.click(R.id.check_in_btn)
            waitFor { coins() > 0 }
            RewardsTestSupport.settle()
            assertEquals(expectedCoins, coins())
            assertEquals(currentDate(), MMKV.defaultMMKV().getString("lastSignInDate", null))
            assertEquals(expectedDay, MMKV.defaultMMKV().getInt("signInStreak", 0))
        }
        // Trace of the streak: no history gives day 1 (100). Yesterday on day 1 gives day 2 (200),
        // and yesterday on day 6 gives day 7 (1000). Yesterday on day 7 restarts at day 1, and so
        // does a two-day gap after day 5.
        checkIn(100, 1)
        lastCheckIn(1, 1)
        checkIn(200, 2)
        lastCheckIn(1, 6)
        checkIn(1000, 7)
        lastCheckIn(1, 7)
        checkIn(100, 1)
        lastCheckIn(2, 5)
        checkIn(100, 1)
        assertEquals(listOf(1, 2, 3, 4, 5, 6, 7), tab.signInViewModel.checkInDays.value!!.map { it.day })
        assertTrue(tab.signInViewModel.checkInDays.value!!.first().checked)
    }

    @Test
    fun checkInIsRefusedOnceTodayIsFullyClaimedAndWhileTheClockIsOff() {
        val tab = RewardsTestSupport.showRewardsTab()
        // Checked in and the doubled reward taken: nothing more today.
        lastCheckIn(0, 3)
        // A check-in dated today plus check_in_free_get at 1 is the state treated as today fully
        // claimed, so the click pays nothing.
        saveDatedInt(1, "check_in_free_get")
        tab.click(R.id.check_in_btn)
        RewardsTestSupport.settle()
        assertEquals(0, coins())
        // A device clock found off the server clock: no check-in.
        MMKV.defaultMMKV().remove("lastSignInDate")
        // With today's date removed a check-in would be due, so the refusal comes only from the
        // clock flag. No coins, no record and no date are written.
        ServerOffsetTime.timeModified = true
        tab.click(R.id.check_in_btn)
        RewardsTestSupport.settle()
        assertEquals(0, coins())
        assertTrue(records().isEmpty())
        assertEquals(null, MMKV.defaultMMKV().getString("lastSignInDate", null))
    }

    @Test
    fun coinsBuyAdFreeMinutesInWholeBlocksUpToTheDailyCap() = runBlocking {
        val manager = RewardManager()
        setCoins(4_999)
        // 4999 is one short of a 5000-coin block, so nothing is bought and no ad-free time starts.
        assertEquals(0, manager.calcRenewDuration(false))
        assertEquals(4_999, coins())
        assertFalse(manager.isFreeTime())

        // 12000 coins at 5000 per 10 minutes: 20 minutes for 10000 coins.
        setCoins(12_000)
        // 12000 / 5000 gives 2 whole blocks: 20 minutes for 10000 coins, leaving 2000. One
        // renew_duration record of 10000 with type -1 is written.
        assertEquals(20, manager.calcRenewDuration(false))
        assertEquals(2_000, coins())
        assertTrue(manager.isFreeTime())
        val end = MMKV.defaultMMKV().getLong("reward_free_time", 0)
        assertTrue(end - System.currentTimeMillis() in 19 * 60_000L..20 * 60_000L)
        assertEquals(listOf(Triple("renew_duration", 10_000, -1)), records().map { Triple(it.name, it.value, it.type) })

        // 55 of today's 60 minutes used: 5 more minutes for 2500 coins, then none.
        saveDatedInt(55, "today_renew_duration_time")
        setCoins(12_000)
        // With 55 of 60 minutes used today only 5 fit, priced at 2500 coins. The next call returns
        // -1 and charges nothing.
        assertEquals(5, manager.calcRenewDuration(false))
        assertEquals(9_500, coins())
        assertEquals(-1, manager.calcRenewDuration(false))
        assertEquals(9_500, coins())
        // Minutes added while ad-free time runs extend it.
        assertTrue(MMKV.defaultMMKV().getLong("reward_free_time", 0) - end in 5 * 60_000L - 1_000L..5 * 60_000L)
    }

    @Test
    fun withAutoRenewOnAGrantedPrizeBuysAdFreeTimeOnceCoinsSuffice() = runBlocking {
        val manager = RewardManager()
        setCoins(4_950)
        manager.awardPrize(RewardsTestSupport.context, PrizeConfig("checkin_prize", "coin", 100))
        assertEquals(5_050, coins())

        MMKV.defaultMMKV().putBoolean("auto_renew_enable", true)
        // With auto-renew on, the prize lifts the balance to 5050. A 10-minute block is then
        // bought at once, leaving 150 and counting 10 minutes used today.
        manager.awardPrize(RewardsTestSupport.context, PrizeConfig("checkin_prize", "coin", 100))
        assertEquals(150, coins())
        assertTrue(manager.isFreeTime())
        assertEquals(10, getIntPref("today_renew_duration_time"))
        // The renew's own grant does not renew again.
        manager.checkAutoRenew("renew_duration")
        assertEquals(150, coins())
    }

    @Test
    fun adFreeTimeDoesNotCountWhileTheDeviceClockIsOffTheServerClock() = runBlocking {
        val backend = LocalBackend.start(0)
        try {
            val manager = RewardManager()
            manager.addFreeTime(30)
            backend.setClockOffset(3 * 3_600_000L)
            // After ioTask the flag reflects the three-hour offset. isFreeTime then reports false
            // although the granted time has not run out.
            ioTask()
            assertTrue(ServerOffsetTime.timeModified)
            assertFalse(manager.isFreeTime())

            // Once the offset is zero the flag clears and the same grant counts again.
            backend.setClockOffset(0)
            ioTask()
            assertTrue(manager.isFreeTime())
        } finally {
            backend.stop()
        }
    }

    @Test
    fun theWheelRefusesASpinWithTooFewCoinsAndItsAdFreePrizeIsRedeemedOnce() {
        val wheel = Robolectric.buildActivity(RewardActivity::class.java).setup().get()
        // Every spin stops on slice 1, ten minutes of ad-free time.
        wheel.mBinding.prizeView.random = object : Random() {
            override fun nextBits(bitCount: Int) = 0
            override fun nextInt(until: Int) = 1
        }
        // 1999 is one coin under the 2000-coin spin, so the wheel never starts.
        setCoins(1_999)
        wheel.mBinding.goButton.performClick()
        assertFalse(wheel.mBinding.prizeView.isRotating)

        // 2100 pays 2000 and keeps 100. Two records follow: the spin and a type-0 prize that
        // starts unused and grants no ad-free time until redeemed.
        setCoins(2_100)
        wheel.mBinding.goButton.performClick()
        waitFor { records().size == 2 }
        assertEquals(100, coins())
        val prize = records().single { it.type == 0 }
        assertEquals("spin_free_time_10" to 10, prize.name to prize.value)
        assertFalse(prize.states)
        assertFalse(RewardManager().isFreeTime())

        // "Use now" on the prize card redeems it: ad-free time starts and the record is marked.
        waitFor { ShadowDialog.getLatestDialog() is PrizeResultDialog }
        // The dialog's use button marks the prize record used and starts the ad-free time.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.prize_use_button)!!.performClick()
        waitFor { records().single { it.type == 0 }.states }
        assertTrue(RewardManager().isFreeTime())
    }
}
