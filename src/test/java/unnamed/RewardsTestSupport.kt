package unnamed

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.room.util.performSuspending
import com.tencent.mmkv.MMKV
import com.zenvovia.happy.look.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the Rewards tests share: an empty award table, the balance, the Rewards tab on screen. */
object RewardsTestSupport {
    val context get() = RuntimeEnvironment.getApplication()

    fun reset() = runBlocking {
        withContext(Dispatchers.IO) { AppDatabase.getInstance(context).clearAllTables() }
        MMKV.defaultMMKV().clearAll()
    }

    fun coins(): Int = RewardManager.getRewardCoin()

    fun setCoins(coins: Int) {
        MMKV.defaultMMKV().putInt("reward_coin", coins)
    }

    /** Every row of the award table, newest first. */
    fun records(): List<RewardRecord> = runBlocking {
        withContext(Dispatchers.IO) {
            performSuspending(AppDatabase.getInstance(context).coinDao().db, true, false, RewardRecordQuery(0))
        }
    }

    /** Runs the main looper (and its clock) until done holds; work on other threads is waited for. */
    fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
        fail("condition not met")
    }

    /** Lets queued and background work run for about two seconds. */
    fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    fun showRewardsTab(): RewardFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = RewardFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    fun RewardFragment.click(id: Int) {
        requireView().findViewById<View>(id)!!.performClick()
    }
}
