package unnamed;

import android.view.View;

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB;

/**
 * The keep-remind dialog of the detail page B (PopupDialog kind 2). Kind 0 (add to My List)
 * collects the drama and leaves the page; kind 1 (close) and kind 2 (a tap around the card)
 * leave the page without collecting.
 */
public final class KeepRemindClickListener implements View.OnClickListener {
    public final PopupDialog dialog;
    public final int kind;

    public KeepRemindClickListener(PopupDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DramaDetailActivityForB activity = (DramaDetailActivityForB) dialog.activity;
        Analytics.getInstance().logEvent("keep_remind_collect_dialog", kind == 0 ? "collect" : "close");
        if (kind == 0) {
            activity.collectCurrentDrama();
        }
        dialog.dismiss(activity);
        activity.finish();
    }
}
