/*
 * Drives `SettingActivity`'s Compose rows through their semantics tree, as a user tapping them
 * would. `tapRow` finds the first Compose root under the binding's `composeRows` view. It picks
 * the first merged node whose text includes the label and invokes that node's click action.
 * `nextStarted` takes the next intent the activity started from Robolectric's queue, so the
 * asserts check each tap's result in the order the taps happened.
 */
package com.zenvovia.happy.look.ui.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.zenvovia.happy.look.ui.language.LanguageActivity
import com.zenvovia.happy.look.ui.widget.WidgetActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AdManager
import unnamed.DialogDeleteAccountBinding
import unnamed.PopupDialog

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own visible
     * settings activity.
     */
    private val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().visible().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Depth-first search that returns the first Compose root found, or null if the tree has none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** Taps the settings row labelled [label]. */
    private fun tapRow(label: String) {
        idle()
        // The merged tree, `true`, puts a row's label on its clickable node. `first` throws if no
        // row has this label.
        val node = composeRoot(settings.mBinding.composeRows)!!.semanticsOwner.getAllSemanticsNodes(true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
        // `config[...]` throws if the node has no click action, and `!!` fails if the action is
        // null.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Each call removes one intent from the queue and returns null when the queue is empty.
     */
    private fun nextStarted() = shadowOf(settings).nextStartedActivity

    @Test
    fun eachRowOpensWhatItNamesAndLeavingGoesThroughTheInterstitial() {
        tapRow("Language")
        val language = nextStarted()
        assertEquals(LanguageActivity::class.java.name, language.component!!.className)
        assertTrue(language.getBooleanExtra("can_back", false))
        tapRow("Widgets")
        assertEquals(WidgetActivity::class.java.name, nextStarted().component!!.className)
        tapRow("Privacy Policy")
        val privacy = nextStarted()
        assertEquals(WebActivity::class.java.name, privacy.component!!.className)
        assertEquals("https://app.example/privacy", privacy.getStringExtra(WebActivity.KEY_URL))
        tapRow("Terms of Service")
        assertEquals("https://app.example/terms", nextStarted().getStringExtra(WebActivity.KEY_URL))
        tapRow("About us")
        assertEquals(AboutActivity::class.java.name, nextStarted().component!!.className)

        // The interstitial preloaded at the app's start shows on leaving; its close ends the screen.
        settings.onBackPressedDispatcher.onBackPressed()
        // Back does not finish the screen at once; the interstitial is shown first.
        assertFalse(settings.isFinishing)
        idle()
        // The ad's revenue report is tagged "setting". Only after it closes is the activity
        // finishing.
        assertEquals("setting", AdManager.getInstance(settings).revenueReports.last().scenario)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun deleteAccountAsksFirstAndNeedsTheConfirmBoxTicked() {
        tapRow("Delete account")
        val dialog = ShadowDialog.getLatestDialog() as PopupDialog
        val binding = dialog.binding as DialogDeleteAccountBinding
        binding.tvDelete.performClick()
        // The box is not yet ticked, so delete leaves the dialog open.
        assertTrue("delete does nothing until the box is ticked", dialog.isShowing)
        binding.llConfirm.performClick()
        assertTrue(binding.llConfirm.isSelected)
        // A second tap unticks the box, then cancel closes the dialog without deleting.
        binding.llConfirm.performClick()
        binding.tvCancel.performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertFalse(settings.isFinishing)
        // Nothing was started, so cancelling neither left the screen nor opened another one.
        assertNull(nextStarted())
    }
}
