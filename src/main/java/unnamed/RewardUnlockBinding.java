/*
 * Wraps an inflated dialog_reward_unlock layout, holding its root and the unlock and cancel
 * buttons found by id. RewardDialog's unlock prompt can then hook up both buttons from one object.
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

/** View binding for dialog_reward_unlock, RewardDialog's unlock prompt (mode 1). */
public final class RewardUnlockBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView unlockButton;
    @NonNull
    public final TextView cancelButton;

    /**
     * Both buttons are found once, through ActivityDetailBBinding.require, so the fields are set
     * before the binding is used.
     */
    private RewardUnlockBinding(@NonNull LinearLayout root) {
        this.root = root;
        this.unlockButton = ActivityDetailBBinding.require(root, R.id.unlock_button);
        this.cancelButton = ActivityDetailBBinding.require(root, R.id.cancel_button);
    }

    @NonNull
    public static RewardUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here, and attaching happens separately below.
        // This binding has no bind method, so the root is cast to LinearLayout right here, and any
        // other root type throws ClassCastException.
        View root = inflater.inflate(R.layout.dialog_reward_unlock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RewardUnlockBinding((LinearLayout) root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
