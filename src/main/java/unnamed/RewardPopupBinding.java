/*
 * Inflates dialog_reward_popup and holds its reward text and button as final fields, each resolved
 * once by id in the constructor through CheckInBinding.require. The one-argument inflate delegates
 * with no parent and no attach, and the three-argument inflate passes its root to bind.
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
 * View binding for dialog_reward_popup, RewardPopupDialog's "+N coins" card: the reward text and
 * its button.
 */
public final class RewardPopupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView rewardText;
    @NonNull
    public final TextView button;

    private RewardPopupBinding(@NonNull LinearLayout root) {
        this.root = root;
        this.rewardText = CheckInBinding.require(root, R.id.reward_text);
        this.button = CheckInBinding.require(root, R.id.reward_popup_button);
    }

    @NonNull
    public static RewardPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; when attachToParent is true, parent must be non-null because
        // the root is added with addView here.
        View root = inflater.inflate(R.layout.dialog_reward_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardPopupBinding bind(@NonNull View root) {
        // The cast requires the layout's root to be a LinearLayout.
        return new RewardPopupBinding((LinearLayout) root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
