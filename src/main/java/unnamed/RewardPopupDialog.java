/*
 * Shows a full-width, centred popup with the reward amount, and logs a show event each time
 * onCreate runs. The binding is built lazily in NONE mode, without locking, on first access in
 * onCreate. Later reads return that same binding. The button's click handling is in a ClickAction
 * that receives this dialog.
 */
package unnamed;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.zenvovia.happy.look.R;

public final class RewardPopupDialog extends Dialog {
    public static final int DEFAULT_VALUE = 0;
    public final Activity activity;
    public final Object binding$delegate;
    public final int reward;

    public RewardPopupDialog(Activity context, int reward) {
        super(context);
        this.activity = context;
        this.reward = reward;
        // BindingInitializer does not run here. It first runs when onCreate reads the binding.
        this.binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInitializer(this, 2));
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(((RewardPopupBinding) ((Lazy) this.binding$delegate).getValue()).getRoot());
        Window window = getWindow();
        // Without a window, the sizing and background changes are skipped, but the text, listener
        // and event still run.
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // With the decor padding cleared, the dialog spans the full width, centred.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The decor padding is cleared so that MATCH_PARENT spans the whole screen width.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(attributes);
            window.setGravity(Gravity.CENTER);
        }
        ((RewardPopupBinding) ((Lazy) this.binding$delegate).getValue()).rewardText.setText("+" + this.reward);
        ((RewardPopupBinding) ((Lazy) this.binding$delegate).getValue()).button.setOnClickListener(new ClickAction(this, 18));
        Analytics.getInstance().logEvent("get_reward_popup_show", "origin");
    }
}
