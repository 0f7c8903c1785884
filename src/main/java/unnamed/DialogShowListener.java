/*
 * When a dialog is shown, passes the stored dialog's window decor view and the dialog itself to
 * the onShowCallback held in the dialog's options.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final PermissionDialog dialog;

    public DialogShowListener(PermissionDialog permissionDialog) {
        this.dialog = permissionDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        PermissionDialog permissionDialog = this.dialog;
        permissionDialog.options.onShowCallback.invoke(permissionDialog.getWindow().getDecorView(), permissionDialog);
    }
}
