package unnamed

import android.view.View

/**
 * Small dialog clicks. Kind 0: a PopupDialog's close button closes it. Kind 1: the delete-account
 * dialog's confirm row toggles its checked (selected) state.
 */
class DialogClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> PopupDialog.dismissDefault(target as PopupDialog)
            else -> view.isSelected = !view.isSelected
        }
    }
}
