package unnamed;

import android.view.View;

/**
 * RewardDialog's unlock prompt buttons: kind 0 is "not now", kind 1 "unlock". Both close the
 * prompt and tell its listener whether the user asked for the unlock.
 */
public final class UnlockDialogClickListener implements View.OnClickListener {
    public final RewardDialog dialog;
    public final int kind;

    public UnlockDialogClickListener(RewardDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss(dialog.activity);
        if (kind == 1) {
            Analytics.getInstance().logEvent("reward_unlock_drama_dialog", "unlock");
        }
        if (dialog.listener != null) {
            dialog.listener.invoke(kind == 1);
        }
    }
}
