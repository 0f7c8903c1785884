package unnamed;

import android.view.View;

/**
 * The buttons of RewardDialog's calendar reminder steps: 0 (close) dismisses it and tells its
 * listener false, 1 (confirm) dismisses it and tells its listener true.
 */
public final class RewardReminderClickListener implements View.OnClickListener {
    private final RewardDialog dialog;
    private final int button;

    public RewardReminderClickListener(RewardDialog dialog, int button) {
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss(dialog.activity);
        if (dialog.listener != null) {
            dialog.listener.invoke(button == 1);
        }
    }
}
