package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.viewbinding.ViewBinding;

/**
 * A dialog whose content is a view binding: subclasses inflate it (inflateBinding) and wire it
 * (bindView). The window is transparent and as wide as the screen, so the layout draws its own
 * card. show(Activity) and dismiss(Activity) skip an activity that is finishing.
 */
public abstract class BaseBindingDialog extends Dialog {
    public ViewBinding binding;

    public BaseBindingDialog(Activity activity) {
        super(activity);
    }

    public abstract ViewBinding inflateBinding();

    public abstract void bindView(ViewBinding binding);

    /** Called after the dialog is shown. */
    public void onShowEvent() {
    }

    /** Called after the dialog is dismissed. */
    public void onHideEvent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = inflateBinding();
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        bindView(binding);
    }

    public void show(Activity activity) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        show();
        onShowEvent();
    }

    public void dismiss(Activity activity) {
        if (isShowing() && !activity.isDestroyed()) {
            dismiss();
        }
        onHideEvent();
    }
}
