package unnamed

import android.view.View

/**
 * Buttons of the delete-account dialog (PopupDialog kind 1). Kind 0 (cancel) and 1 (close)
 * decline; kind 2 (delete) confirms, but only once the confirm row is ticked (selected), and
 * does nothing before. The answer goes to the dialog's callback, if one is set.
 */
class DeleteAccountClickListener(private val dialog: PopupDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val confirmed = kind == 2
        if (confirmed && !(dialog.binding as DialogDeleteAccountBinding).llConfirm.isSelected) {
            return
        }
        PopupDialog.dismissDefault(dialog)
        @Suppress("UNCHECKED_CAST")
        (dialog.callback as? (Boolean) -> Unit)?.invoke(confirmed)
    }
}
