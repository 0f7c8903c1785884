package unnamed

import android.app.Notification
import android.app.NotificationManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.utils.SynchronousExecutor
import com.zenvovia.happy.look.utils.onesignal.LocalPushManager
import com.zenvovia.happy.look.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Going to the background (LocalPushObserver 0, on the process lifecycle) enqueues the two local
 * pushes while the experiment Local_Push_0613 allows more today; coming back cancels them; the
 * work builds the push from the history and shows it.
 */
@RunWith(RobolectricTestRunner::class)
class LocalPushTest {
    private val app = RuntimeEnvironment.getApplication()
    private val owner get() = ProcessLifecycleOwner.get()

    @Before
    fun setUp() {
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        }
        LocalPushObserver(0).onStart(owner)
        // The database outlives each test's application: start without another test's history.
        runBlocking { withContext(Dispatchers.IO) { AppDatabase.getInstance(app).clearAllTables() } }
    }

    private fun pushes() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("localPush").get()
    private fun enqueued() = pushes().count { it.state == WorkInfo.State.ENQUEUED }

    @Test
    fun backgroundSchedulesBothPushesAndTheWorkShowsOne() {
        RemoteDefaults.set(mapOf("Local_Push_0613" to "{\"variant\":\"Add\",\"count\":2}"))
        val observer = LocalPushObserver(0)
        observer.onStop(owner)
        assertEquals(2, enqueued())
        observer.onStart(owner)
        assertEquals(0, enqueued())

        val push = runBlocking { LocalPushManager.buildPush(app) }
        assertTrue(LocalPushManager.show(app, push))
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("MeloWatchShorts", shown.channelId)
        assertEquals(app.getString(com.zenvovia.happy.look.R.string.local_push_default_title),
            shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(1, getIntPref("local_push_count"))
    }

    /** Outside the "Add" group, or once today's count reaches the group's count, nothing is enqueued. */
    @Test
    fun experimentGateLimitsThePushesOfTheDay() {
        RemoteDefaults.set(mapOf("Local_Push_0613" to "{\"variant\":\"Original\",\"count\":2}"))
        LocalPushObserver(0).onStop(owner)
        assertEquals(0, enqueued())

        RemoteDefaults.set(mapOf("Local_Push_0613" to "{\"variant\":\"Add\",\"count\":2}"))
        saveDatedInt(2, "local_push_count")
        LocalPushObserver(0).onStop(owner)
        assertEquals(0, enqueued())

        saveDatedInt(1, "local_push_count")
        LocalPushObserver(0).onStop(owner)
        assertEquals(2, enqueued())
    }
}
