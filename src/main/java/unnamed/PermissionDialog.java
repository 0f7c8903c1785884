/*
 * At construction the dialog copies the config's cancel flags and registers a show listener that
 * hands control to the config's callback. The layout and window settings are applied later, in
 * onCreate, which Dialog runs before the first show. The config stays reachable through options
 * for that listener.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog built from a PermissionDialogConfig: its layout, cancel behaviour and width; once
 * shown, options.onShowCallback wires the layout's views (DialogShowListener).
 */
public final class PermissionDialog extends Dialog {
    public final PermissionDialogConfig options;

    public PermissionDialog(Activity activity, PermissionDialogConfig config) {
        super(activity);
        this.options = config;
        setCancelable(config.cancelable);
        setCanceledOnTouchOutside(config.canceledOnTouchOutside);
        setOnShowListener(new DialogShowListener(this));
        // The cancel and dismiss listeners are set only when given; a cancel also dismisses the
        // dialog, so both can fire.
        if (config.cancelListener != null) {
            setOnCancelListener(dialog -> config.cancelListener.invoke());
        }
        if (config.dismissListener != null) {
            setOnDismissListener(dialog -> config.dismissListener.invoke());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(options.layoutId);
        Window window = getWindow();
        if (window != null) {
            // The default dialog background is replaced with transparency, so only the layout
            // draws.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (options.fullWidth) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // -1 is the config's unset value; any other value is used as a window animation style
            // resource.
            if (options.animationStyle != -1) {
                window.setWindowAnimations(options.animationStyle);
            }
        }
    }
}
