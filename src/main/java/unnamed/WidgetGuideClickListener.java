package unnamed;

import android.view.View;

/**
 * Taps on the widget guide (PopupDialog kind 3): kind 0, the close icon, closes it; kind 1, the
 * message, closes it and hands the widget's name to its callback, which opens the widgets page.
 */
public final class WidgetGuideClickListener implements View.OnClickListener {
    public final PopupDialog dialog;
    public final int kind;

    public WidgetGuideClickListener(PopupDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 0) {
            PopupDialog.dismissDefault(this.dialog);
        } else {
            PopupDialog.dismissWithCallback(this.dialog);
        }
    }
}
