/*
 * Checks onboarding end to end against a local backend. A signed-in user picks a preference, the
 * server then reports it, and the screen starts the main screen and the first drama's page
 * together before finishing. TaskStackInstrumentation sends such a batch start through the
 * single-start path one intent at a time. Each intent therefore lands in the application's
 * started-activity queue, which the test reads back newest first.
 */
package com.zenvovia.happy.look.ui.onboarding

import android.app.Activity
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import backend.LocalBackend
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation
import unnamed.ApiService
import unnamed.BaseUtils
import unnamed.EntryPointResolver

/** Records the activities started together (a task stack), as Robolectric does for single starts. */
@Implements(Instrumentation::class)
class TaskStackInstrumentation : ShadowInstrumentation() {
    @Implementation
    protected fun execStartActivitiesAsUser(
        who: Context, contextThread: IBinder, token: IBinder?, target: Activity?, intents: Array<Intent>, options: Bundle?, userId: Int,
    ): Int {
        // Each intent is passed on in the array's order, with request code -1, which asks for no
        // result.
        intents.forEach { execStartActivity(who, contextThread, token, target, it, -1, options) }
        return 0
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TaskStackInstrumentation::class])
class ObBoardingActivityTest {
    private val backend = LocalBackend.start(0)

    @After
    fun tearDown() = backend.stop()

    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to five seconds, idling the main looper each round. Running out of time
        // just returns, unlike an assertion, and leaves the checks that follow to fail.
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun onboardingSendsTheChosenPreferenceAndOpensTheFirstDrama() {
        val service = EntryPointResolver.get(RuntimeEnvironment.getApplication(), ApiService::class.java).netService()
        BaseUtils.storePrimaryUser(runBlocking { service.login(NetService.ReqLogin(adjustId = "onboarding")).data!! })
        val screen = Robolectric.buildActivity(ObBoardingActivity::class.java).setup().get()
        // Waits for firstDrama to be loaded before checking the continue button, which stays
        // disabled until a choice is made.
        waitFor { screen.firstDrama != null }
        assertFalse("nothing chosen yet", screen.mBinding.tvContinue.isEnabled)

        screen.mBinding.tvMale.performClick()
        screen.mBinding.tvContinue.performClick()

        // The server now knows the user's preference.
        var gender: String? = null
        // Reads the gender by logging in again with the same adjustId, repeating until it comes
        // back as male.
        waitFor { gender = runBlocking { service.login(NetService.ReqLogin(adjustId = "onboarding")).data!!.gender }; gender == "male" }
        assertEquals("male", gender)
        // Started as one task: the main screen under the drama (the latest start comes first).
        val started = shadowOf(RuntimeEnvironment.getApplication())
        val detail = started.nextStartedActivity
        assertEquals(DramaDetailActivityForB::class.java.name, detail.component!!.className)
        assertEquals(MainActivity::class.java.name, started.nextStartedActivity.component!!.className)
        // The drama page's item must be the first drama the screen loaded, and its from extra
        // names onboarding as the source.
        val item = detail.getParcelableExtra<DetailItemForPlay>("key_extra__drama_info_item")!!
        assertEquals(screen.firstDrama!!.drama_id, item.drama_id)
        assertEquals("onBoarding", detail.getStringExtra("from"))
        assertTrue(screen.isFinishing)
    }
}
