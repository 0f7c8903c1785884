package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * The app's own links (widgets, activity intents) through BaseUtils.handleWidgetLink into the app
 * model, where MainActivity's DeepLinkHandler picks the pending link up and routes it.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetLinkTest {
    private val pkg = RuntimeEnvironment.getApplication().packageName
    private val model = AppHolder.getApplicationModel()

    private fun pending(): DeepLinkState? {
        shadowOf(Looper.getMainLooper()).idle()
        return model.errorState.value as DeepLinkState?
    }

    @Test
    fun aWidgetLinkWaitsInTheAppModelAndARepeatWithinFiveSecondsIsDropped() {
        val rewards = "launch://$pkg/Widget/Main?from=RewardsTool"
        BaseUtils.handleWidgetLink(rewards, "widget")
        val state = pending()!!
        assertEquals(rewards, state.url)
        assertEquals(DeepLinkType.fb.ordinal, state.type)
        assertEquals("", state.bookId)

        // Routed (DeepLinkHandler clears it); the same link again at once is a repeat.
        model.errorState.value = null
        BaseUtils.handleWidgetLink(rewards, "widget")
        assertNull(pending())

        // A link without a book id that names no shorts, task or widget page is not the app's.
        BaseUtils.handleWidgetLink("launch://$pkg/Other/Main?from=RewardsTool", "widget")
        assertNull(pending())
    }
}
