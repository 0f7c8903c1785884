/*
 * Tests the rate-us prompt: a scene set through RateDialog stays pending until
 * AsyncCheckLauncher.runCheck, run on an about screen, shows a RatingDialog for it. Before each
 * test Firebase is started with test options, the remote default rate_us_enable is set to true,
 * and any scene a previous test left pending is cleared. The tests cover the limit of two prompts
 * a day and the dialog's answers: fewer than five stars open a mail chooser and five open the
 * store. They also cover the path from five episodes watched on a drama page to a prompt on the
 * main screen.
 */
package unnamed

import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tencent.mmkv.MMKV
import com.zenvovia.happy.look.DramaApplication
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.ui.activity.AboutActivity
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaEpisodeInfoForB
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import kotlinx.coroutines.launch
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RateUsTest {
    /**
     * JUnit makes a new instance for each test, so every test runs its checks against a freshly
     * set-up about screen.
     */
    private val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

    /** The remote switch rate_us_enable, on (offline it reads as off and no prompt ever shows). */
    @Before
    fun enableRateUs() {
        val app = RuntimeEnvironment.getApplication()
        // FirebaseApp is set up only when no app exists yet, so a later test reuses the app an
        // earlier one started.
        if (FirebaseApp.getApps(app).isEmpty()) {
            // The app's manifest lists no Firebase components (no manifest merge): list Remote
            // Config's and what it needs, as the merged manifest would.
            val discovery = ServiceInfo().apply {
                packageName = app.packageName
                name = "com.google.firebase.components.ComponentDiscoveryService"
                metaData = Bundle().apply {
                    for (registrar in listOf("com.google.firebase.remoteconfig.RemoteConfigRegistrar",
                        "com.google.firebase.abt.component.AbtRegistrar", "com.google.firebase.installations.FirebaseInstallationsRegistrar")) {
                        putString("com.google.firebase.components:$registrar", "com.google.firebase.components.ComponentRegistrar")
                    }
                }
            }
            // Firebase finds its component registrars through this service's metadata, so it is
            // added to the shadow package manager before initializeApp.
            shadowOf(app.packageManager).addOrUpdateService(discovery)
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setApiKey("test-key").setProjectId("happy-look-test").build())
        }
        val task = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("rate_us_enable" to true))
        val deadline = System.currentTimeMillis() + 5_000
        // Idles the main looper while waiting, for at most 5 s; the assertion below fails if the
        // default was not applied by then.
        while (!task.isComplete && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(RemoteConfig.getBoolean("rate_us_enable"))
        // The scene is static and outlives a test: none left pending by another test (a favorite).
        RatingSourceHolder.rateUsValue = -1
    }

    /**
     * Each call builds a new launcher and repository, so whatever stops a prompt here must persist
     * beyond one launcher.
     */
    private fun check() = AsyncCheckLauncher().apply { repo = RatingSourceHolder() }.runCheck(activity)

    @Test
    fun aPendingSceneShowsItsPromptAtMostTwiceADay() {
        assertFalse("no scene pending", check())
        RateDialog.show("favorite", DramaInfo("d1005", "Kingdom of Ash"))
        val launcher = AsyncCheckLauncher().apply { repo = RatingSourceHolder() }
        assertTrue(launcher.runCheck(activity))
        val dialog = ShadowDialog.getLatestDialog() as RatingDialog
        assertEquals("Added to your list!", dialog.title)
        assertTrue(dialog.content, dialog.content.contains("Kingdom of Ash"))
        // The same launcher refuses a second prompt, yet a new launcher shows the still pending
        // scene again.
        assertFalse("one prompt per check", launcher.runCheck(activity))
        assertTrue(check())
        // The third check fails because two prompts were already shown today, as
        // rate_us_show_count records.
        assertFalse("a third prompt the same day", check())
        assertEquals(2, getIntPref("rate_us_show_count"))
    }

    @Test
    fun fiveStarsOpenTheStoreAndFewerAskForFeedbackByMail() {
        RateDialog.show("history", null)
        assertTrue(check())
        val dialog = ShadowDialog.getLatestDialog() as RatingDialog
        val binding = dialog.binding as RatingDialogBinding
        // Three stars: submitting opens a chooser around a send intent, closes the dialog and
        // stores 3 as the score.
        binding.ratingBar.rating = 3f
        binding.tvSubmit.performClick()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, mail.action)
        assertEquals(Intent.ACTION_SEND, mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        assertFalse(dialog.isShowing)
        assertEquals(3f, MMKV.defaultMMKV().getFloat("sp_rating_us_score", 0f))
        assertFalse("answered: not asked again", check())

        // Resetting rate_us_show lets the prompt appear again, so the five-star answer can be
        // checked.
        MMKV.defaultMMKV().putBoolean("rate_us_show", false)
        assertTrue(check())
        val again = ShadowDialog.getLatestDialog() as RatingDialog
        (again.binding as RatingDialogBinding).ratingBar.rating = 5f
        (again.binding as RatingDialogBinding).tvSubmit.performClick()
        // The store intent is started from the application rather than the activity, so it is read
        // from the application's shadow.
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("market://details?id=com.zenvovia.happy.look", store.dataString)
        // A five-star answer sets rate_us_show back to true.
        assertTrue(MMKV.defaultMMKV().getBoolean("rate_us_show", false))
    }

    @Test
    fun fiveEpisodesWatchedOnADramaPageBringTheirPromptToTheMainScreen() {
        val item = DetailItemForPlay("d1001", "The Heiress Returns", "", "d1001_1", "", 10, 1)
        val intent = Intent(RuntimeEnvironment.getApplication(), DramaDetailActivityForB::class.java).putExtra("key_extra__drama_info_item", item)
        val page = Robolectric.buildActivity(DramaDetailActivityForB::class.java, intent).setup().get()
        page.mEpisodeList.clear()
        page.mEpisodeList.addAll((1..10).map { DramaEpisodeInfoForB("d1001", "d1001_$it", it, "Episode $it", unlock = true) })
        // Episode indices 0 to 4: each launches the report coroutine and advances virtual time by
        // mEffectiveViewingTime, so five episodes are counted as watched.
        for (episode in 0 until 5) {
            page.currentEpisodeIndex = episode
            page.lifecycleScope.launch { reportEpisodesAdjustCoroutine(page) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(page.mEffectiveViewingTime))
        }
        // A later day's first start: the Home tab asks the main screen's dialog queue after a second.
        MMKV.defaultMMKV().putLong("sp_first_launched_ts", System.currentTimeMillis() - 86_400_000L)
        // The static flag is reset so the main screen handles its launch dialogs again in this
        // test.
        DramaApplication.launchDialogHandled = false
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Two seconds of virtual time cover the one-second delay before the Home tab asks the
        // dialog queue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        main.pause().stop().destroy()
        assertEquals("Enjoying the show?", (ShadowDialog.getLatestDialog() as RatingDialog).title)
    }
}
