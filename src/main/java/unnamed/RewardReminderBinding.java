/*
 * Wraps an inflated dialog_reward_reminder layout. inflate builds the view tree and bind looks up
 * the three step texts and the close and confirm buttons by id. They are kept in final fields, so
 * RewardDialog can set their text and click handlers without searching the tree again. The root
 * must be a LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvovia.happy.look.R;

/**
 * View binding for dialog_reward_reminder, RewardDialog's calendar reminder steps (mode 0): the
 * three step texts and the close and confirm buttons.
 */
public final class RewardReminderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView stepOneText;
    @NonNull
    public final TextView stepTwoText;
    @NonNull
    public final TextView stepThreeText;
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final TextView confirmButton;

    /**
     * Each child is looked up by id once, here, through CheckInBinding.require, so every field is
     * set before the binding is handed out.
     */
    private RewardReminderBinding(@NonNull LinearLayout root) {
        this.root = root;
        this.stepOneText = CheckInBinding.require(root, R.id.step_one_text);
        this.stepTwoText = CheckInBinding.require(root, R.id.step_two_text);
        this.stepThreeText = CheckInBinding.require(root, R.id.step_three_text);
        this.closeButton = CheckInBinding.require(root, R.id.close_button);
        this.confirmButton = CheckInBinding.require(root, R.id.confirm_button);
    }

    @NonNull
    public static RewardReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the parent only supplies layout params; when
        // asked, the view is added to the parent by hand just below.
        View root = inflater.inflate(R.layout.dialog_reward_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardReminderBinding bind(@NonNull View root) {
        // If the root is not a LinearLayout, this cast throws ClassCastException.
        return new RewardReminderBinding((LinearLayout) root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
