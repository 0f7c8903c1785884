/*
 * Robolectric tests of how the app starts: which activity the manifest's launcher and link intents
 * resolve to, the splash's wait for its ad, the route on a first versus a later start, the cap on
 * the return-splash ad, and the main screen's daily recommend dialog. The tests share process-wide
 * state (MMKV, `ConfigStore`, `AppFlags`, `RemoteDefaults`, `RatingSourceHolder`). Some of them
 * put back what they change, so later tests start from known values. `runSplash` drives a
 * `SplashActivity` until it finishes and returns the intent it started.
 */
package com.zenvovia.happy.look

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.LocalBackend
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.net.NetService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.tencent.mmkv.MMKV
import com.zenvovia.happy.look.ui.activity.AboutActivity
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.activity.SplashActivity
import com.zenvovia.happy.look.ui.onboarding.ObBoardingActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ApiService
import unnamed.BaseUtils
import unnamed.CollectRecommendDialog
import unnamed.EntryPointResolver
import unnamed.RatingSourceHolder
import unnamed.AppFlags
import unnamed.ConfigStore
import unnamed.RemoteDefaults
import unnamed.loadAdSyncStatus

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * A fully qualified name, compared against `activityInfo.name` from the package manager.
     */
    private val splash = "com.zenvovia.happy.look.ui.activity.SplashActivity"

    @Test
    fun androidStartsTheAppAtTheSplashWithTheApplicationSetUp() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is DramaApplication)
        // The static accessor must return the same instance Robolectric created from the manifest.
        assertSame(app, DramaApplication.getApp())
        // Application.onCreate initialized MMKV, which every screen reads from the start.
        MMKV.defaultMMKV().putString("start_test", "ok")
        assertEquals("ok", MMKV.defaultMMKV().getString("start_test", null))

        val pm = app.packageManager
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // `single()` throws if zero activities match, or more than one, so this pins exactly one
        // launcher.
        assertEquals(splash, pm.queryIntentActivities(launcher, PackageManager.MATCH_ALL).single().activityInfo.name)
        // The app's own links (widgets) also enter through the splash.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("launch://${app.packageName}/Widget/Main?from=RewardsTool"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // `CATEGORY_BROWSABLE` is added, so only activities that accept browsable links can match.
        assertEquals(splash, pm.queryIntentActivities(link, PackageManager.MATCH_ALL).single().activityInfo.name)
    }

    @Test
    fun splashStopsWaitingForItsAdOnceTheAdHasLoaded() {
        ConfigStore.adLoaded = false
        // Both flags start false, so `loadAdSyncStatus` has to wait until the thread below sets
        // `adLoaded`.
        AppFlags.adLoadStatus = false
        Thread {
            Thread.sleep(300)
            ConfigStore.adLoaded = true
        }.start()
        val start = System.currentTimeMillis()
        runBlocking { loadAdSyncStatus() }
        val waited = System.currentTimeMillis() - start
        // The lower bound, 250 ms, shows it really waited for the 300 ms flag, with slack for
        // timing. The upper bound shows it returned soon after the flag changed.
        assertTrue("waited $waited ms", waited in 250..3000)
        assertTrue(AppFlags.adLoadStatus)
        // Reset so later tests don't see an ad as already loaded.
        ConfigStore.adLoaded = false
    }

    /** Runs a splash (over the app when [overApp]) until it closes; returns what it opened. */
    private fun runSplash(intent: Intent? = null, overApp: Boolean = false): Intent? {
        val controller = Robolectric.buildActivity(SplashActivity::class.java, intent)
        // Set before `setup()`, so the activity's creation already sees it. `overApp = true` makes
        // the splash not the task root, as when it opens over a running screen.
        shadowOf(controller.get()).setIsTaskRoot(!overApp)
        val splash = controller.setup().get()
        // The safe-call chain makes this a no-op when there is no dialog, when the dialog is
        // hidden, or when it has no agree button.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.agree_btn)?.performClick()
        val deadline = System.currentTimeMillis() + 15_000
        // Waits up to 15 s of real time. Each pass advances the main looper 100 ms, then sleeps 20
        // ms so background threads can progress.
        while (!splash.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        controller.pause().stop().destroy()
        // Null when the splash closed without starting another activity.
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun aNewUsersFirstStartGoesThroughOnboardingLaterStartsToMain() {
        assertEquals(ObBoardingActivity::class.java.name, runSplash()!!.component!!.className)
        // The second run happens in the same process after the first, so what the first run stored
        // sends this start to `MainActivity` instead.
        assertEquals(MainActivity::class.java.name, runSplash()!!.component!!.className)
    }

    @Test
    fun showMaxOneShowsTheReturnSplashAdOnlyOnce() {
        // `showMax` 1 and `inBackgroundTime` 0 let the return-splash ad show at most once, on any
        // return.
        RemoteDefaults.set(mapOf("ads_app_in_background_config" to """{"enable":1,"showMax":1,"internal":0,"inBackgroundTime":0}"""))
        // The policy is marked as agreed, so the splash goes straight to its ad instead of asking
        // for consent.
        MMKV.defaultMMKV().putBoolean(SplashActivity.KEY_POLICY_AGREED, true)
        try {
            // The app's screen coming to the foreground starts the splash, which shows its ad.
            val screen = Robolectric.buildActivity(AboutActivity::class.java).setup()
            val splash = shadowOf(screen.get()).nextStartedActivity
            assertEquals(SplashActivity::class.java.name, splash.component!!.className)
            // Null means that the splash opened over the app closed without opening a screen of
            // its own.
            assertNull(runSplash(splash, overApp = true))
            // The next return from the background shows none.
            screen.pause().stop().restart().resume()
            assertNull(shadowOf(screen.get()).nextStartedActivity)
        } finally {
            // Later tests' screens must not start the return splash.
            RemoteDefaults.set(emptyMap())
        }
    }

    @Test
    fun theMainScreensDialogQueueOffersANewDramaOnceADay() {
        val app = RuntimeEnvironment.getApplication()
        val backend = LocalBackend.start(0)
        val db = AppDatabase.getInstance(app)
        val server = EntryPointResolver.get(app, ApiService::class.java).netService()
        val mostPlayed = runBlocking {
            // Room's `clearAllTables` refuses to run on the main thread, hence the IO dispatcher.
            withContext(Dispatchers.IO) { db.clearAllTables() }
            BaseUtils.storePrimaryUser(server.login(NetService.ReqLogin(adjustId = "adid-queue")).data!!)
            // `!!` and `first()` fail the test if the backend returns no popular dramas.
            server.fetchPopular().data!!.list!!.first()!!
        }
        RatingSourceHolder.rateUsValue = -1 // no rate-us prompt pending from another test: the queue goes on
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val recorded = { runBlocking { db.getRecommendDao().queryAll().map { it.dramaId } } }
            // Makes at most 100 passes, each advancing the looper 100 ms and sleeping 20 ms. Once
            // `until()` holds, the remaining passes do nothing.
            val settle = { until: () -> Boolean ->
                repeat(100) { if (!until()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
            }
            // The Home tab asks the queue after a second; the new drama shown is recorded for the day.
            settle { recorded().isNotEmpty() }
            // The cast fails if the latest dialog is anything other than the recommend dialog.
            val dialog = ShadowDialog.getLatestDialog() as CollectRecommendDialog
            assertEquals(mostPlayed.dramaTitle, dialog.findViewById<TextView>(R.id.dramaTitleTv)!!.text.toString())
            assertEquals(listOf(mostPlayed.dramaId), recorded())
            // Passed on, the queue moves on: no other new drama the same day.
            dialog.findViewById<View>(R.id.ll_not_interested)!!.performClick()
            var steps = 0
            // `steps++ >= 25` is false for the first 25 calls, so this advances 25 × 100 ms = 2.5
            // s of looper time.
            settle { steps++ >= 25 }
            // Only the first recommend dialog was ever shown, so no second drama was offered.
            assertEquals(1, ShadowDialog.getShownDialogs().size)
        } finally {
            // Runs even when an assertion fails, so the activity is torn down and the backend port
            // is freed.
            main.pause().stop().destroy()
            backend.stop()
        }
    }
}
