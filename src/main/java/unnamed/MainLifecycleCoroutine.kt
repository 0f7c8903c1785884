/*
 * Clears the widget provider's initialized flag, then runs a lifecycle block each time the main
 * activity reaches STARTED, cancelling it whenever the activity falls below that state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.widget.BaseWidgetProvider

internal class MainLifecycleCoroutine(
    private val activity: MainActivity
) {
    suspend fun run(): Unit {
        BaseWidgetProvider.initialized = false

        // Repeat on STARTED lifecycle state
        activity.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            LifecycleBlock(2)
        )
    }
}
