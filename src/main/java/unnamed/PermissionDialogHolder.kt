package unnamed

import android.app.Dialog

/** Holds the dialog a permission request shows, so it can be dismissed when the request ends. */
class PermissionDialogHolder {
    var dialog: Dialog? = null
}
