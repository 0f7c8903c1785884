package unnamed

import android.content.Intent
import android.widget.TextView
import backend.LocalBackend
import androidx.recyclerview.widget.RecyclerView
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.reward.ServerOffsetTime
import com.zenvovia.happy.look.reward.activity.RewardActivity
import com.zenvovia.happy.look.reward.activity.RewardRecordActivity
import com.zenvovia.happy.look.ui.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RewardsTestSupport.click
import unnamed.RewardsTestSupport.coins
import unnamed.RewardsTestSupport.records
import unnamed.RewardsTestSupport.setCoins
import unnamed.RewardsTestSupport.waitFor

/** The Rewards job as the app runs it: the tab, the lucky wheel and the record page. */
@RunWith(RobolectricTestRunner::class)
class RewardsTabTest {
    @Before
    fun setUp() {
        RewardsTestSupport.reset()
        ServerOffsetTime.timeModified = false
    }

    @Test
    fun checkInRedeemAdFreeTimeSpinTheWheelAndSeeTheRecords() {
        val tab = RewardsTestSupport.showRewardsTab()

        val button = tab.requireView().findViewById<TextView>(R.id.check_in_btn)!!
        assertEquals("Check in", button.text.toString())

        // Day 1 of the check-in: its coins, recorded; then the doubled reward behind a video.
        tab.click(R.id.check_in_btn)
        waitFor { records().isNotEmpty() && button.text.toString() == "Double rewards" }
        assertEquals(100, coins())
        assertEquals(listOf("checkin_prize" to 100), records().map { it.name to it.value })
        tab.click(R.id.check_in_btn)
        waitFor { button.text.toString() == "Come back tomorrow" }

        // Coins for ad-free time: 5000 coins buy 10 minutes.
        setCoins(5_100)
        tab.click(R.id.banner_btn)
        waitFor { RewardManager().isFreeTime() }
        assertEquals(100, coins())

        // The spinner banner opens the lucky wheel.
        tab.click(R.id.spinner_banner)
        val opened: Intent = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(RewardActivity::class.java.name, opened.component!!.className)

        // A spin costs 2000 coins and grants the slice it stops on.
        setCoins(2_500)
        val wheel = Robolectric.buildActivity(RewardActivity::class.java, opened).setup().get()
        wheel.mBinding.goButton.performClick()
        waitFor { !wheel.mBinding.prizeView.isRotating && records().any { it.name == "lucky_spin" } }
        val prize = RewardActivity.PRIZES[wheel.mBinding.prizeView.lastIndex]
        waitFor { records().any { it.name == prize.name } }
        assertEquals(500 + if (prize.type == "coin") prize.value else 0, coins())

        // The record page lists all of it.
        val page = Robolectric.buildActivity(RewardRecordActivity::class.java).setup().get()
        waitFor { page.mBinding.recyclerView.adapter!!.itemCount == records().size }
        assertEquals(setOf("checkin_prize", "renew_duration", "lucky_spin", prize.name), page.adapter.records.map { it.name }.toSet())
        assertEquals(RecyclerView.VISIBLE, page.mBinding.recyclerView.visibility)
    }

    @Test
    fun openingTheTabAsksTheServersCheckInAndShowsTheSignInDialogWhenItSaysSo() {
        val backend = LocalBackend.start(0)
        try {
            runBlocking {
                val service = EntryPointResolver.get(RewardsTestSupport.context, ApiService::class.java).netService()
                BaseUtils.storePrimaryUser(service.login(NetService.ReqLogin(adjustId = "adid-signin")).data!!)
            }
            // The day's first check-in on the server: the dialog shows, then goes.
            val tab = RewardsTestSupport.showRewardsTab()
            waitFor { tab.signInDialog != null && !tab.signInDialog!!.isShowing }
            // Checked in already today: no dialog.
            val again = RewardsTestSupport.showRewardsTab()
            waitFor { !AppHolder.getApplicationModel().firstLaunch }
            RewardsTestSupport.settle()
            assertNull(again.signInDialog)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun theCheckInRewardVideoPlaysAfterTheLuckyWheelClosed() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().jumpToIndexPage(3)
        waitFor { main.get().supportFragmentManager.fragments.any { it is RewardFragment && it.view != null } }
        val tab = main.get().supportFragmentManager.fragments.filterIsInstance<RewardFragment>().single()
        tab.click(R.id.check_in_btn)
        waitFor { coins() == 100 }
        // The lucky wheel opens over the main screen and closes.
        main.pause()
        Robolectric.buildActivity(RewardActivity::class.java).setup().pause().stop().destroy()
        main.resume()
        // Checking in again is the same coins again, behind the reward video.
        tab.click(R.id.check_in_btn)
        waitFor { coins() == 200 }
        main.pause().stop().destroy()
    }
}
