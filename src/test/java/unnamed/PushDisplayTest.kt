/*
 * Checks how a received push becomes a notification. The first test reads the extension class
 * named in the app's manifest metadata and confirms it is NotificationServiceExtension and
 * implements OneSignal's received handler. It then calls processPushDisplay directly and inspects
 * the shown notification's channel, title, text and tap intent. The second test shows three pushes
 * on one day and checks that only the first two carry the ongoing flag.
 */
package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.content.pm.PackageManager
import com.onesignal.OneSignal
import com.zenvovia.happy.look.utils.onesignal.NotificationServiceExtension
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push OneSignal receives goes to the extension named in the manifest, which hands it to
 * PushDisplayProcessor: shown on channel "remind" with its title and text, opening its launch link.
 */
@RunWith(RobolectricTestRunner::class)
class PushDisplayTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    private fun show(title: String, body: String, messageId: String) = runBlocking {
        // Every push in these tests uses type 3 and the same launch link; only the title, the text
        // and the message id vary.
        processPushDisplay(title, body, null, 3, "launch://com.zenvovia.happy.look/Main?bookId=7&chapterId=3", null, messageId)
    }

    @Test
    fun receivedPushIsShownWithItsTitleTextChannelAndLink() {
        val meta = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        val handler = Class.forName(meta.getString("com.onesignal.NotificationServiceExtension")!!)
        assertEquals(NotificationServiceExtension::class.java, handler)
        assertTrue(OneSignal.OSRemoteNotificationReceivedHandler::class.java.isAssignableFrom(handler))

        show("Episode 5 is out", "The twist you waited for all week", "msg-1")

        val shown = manager.allNotifications.single()
        assertEquals("remind", shown.channelId)
        // Both channels must exist afterwards, although this push is shown only on "remind".
        assertNotNull(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("remind"))
        assertNotNull(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("MeloWatchShorts"))
        assertEquals("Episode 5 is out", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("The twist you waited for all week", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The link is the given launch link with type=3, the first 15 characters of the text ("The
        // twist you w", spaces encoded as %20), the message id and from=onesignal appended.
        val link = shadowOf(shown.contentIntent).savedIntents.last().data.toString()
        assertEquals(
            "launch://com.zenvovia.happy.look/Main?bookId=7&chapterId=3&type=3&message=The%20twist%20you%20w&messageId=msg-1&from=onesignal",
            link
        )
    }

    /** The first two pushes of a day stay (ids 0 and 1, ongoing); later ones get other ids. */
    @Test
    fun firstTwoPushesOfTheDayAreOngoing() {
        show("a", "1", "m1")
        show("b", "2", "m2")
        show("c", "3", "m3")
        // associateBy keeps one notification per key, so the distinct titles a, b and c let each
        // push be found.
        val byTitle = manager.allNotifications.associateBy { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() }
        assertTrue(byTitle.getValue("a").flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertTrue(byTitle.getValue("b").flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals(0, byTitle.getValue("c").flags and Notification.FLAG_ONGOING_EVENT)
        // A count of three shows that the third push replaced neither of the first two.
        assertEquals(3, manager.allNotifications.size)
    }
}
