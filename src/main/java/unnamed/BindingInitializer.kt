package unnamed

import android.app.Dialog

/**
 * Makes a dialog's binding on first use (a lazy initializer). The kind names the dialog; the one
 * kind in use, 2, is RewardPopupDialog's.
 */
class BindingInitializer(private val dialog: Dialog, @Suppress("unused") private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = RewardPopupBinding.inflate(dialog.layoutInflater)
}
