package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The exit popup's options (PopupDialog kind 0), by index: 0 and 1 are the buttons to keep
 * watching (1 is "continue", reported to the server), 2 leaves the app, 3 to 6 (cover, title,
 * subtitle, description) also open the drama.
 */
class ExitPopupOptionListener(
    private val dialog: PopupDialog,
    private val data: ExitPopupData,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            2 -> {
                PopupDialog.dismissDefault(dialog)
                data.onExit()
            }
            else -> {
                if (index == 1) {
                    (dialog.activity as? AppCompatActivity)?.lifecycleScope?.launch {
                        try {
                            ContinueRequestCoroutine().invoke(this)
                        } catch (e: Exception) {
                            AppLog2.log("ExitPopup", "continue report failed: $e")
                        }
                    }
                }
                dialog.onExitClicked()
            }
        }
    }
}
