/*
 * Binds the keep-remind dialog's views. inflate builds the layout and may add it to a parent. The
 * private constructor keeps the FrameLayout root and fills the close icon, message and confirm
 * fields through ActivityDetailBBinding.require. getRoot hands that root to the code that shows
 * the dialog.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvovia.happy.look.R;

/**
 * View binding for dialog_keep_remind_collect: the "add to My List" reminder on the detail page.
 * root is the dimmed area around the card.
 */
public final class KeepRemindCollectDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvConfirm;

    private KeepRemindCollectDialogBinding(@NonNull FrameLayout root) {
        this.root = root;
        this.ivClose = ActivityDetailBBinding.require(root, R.id.iv_close);
        this.tvMessage = ActivityDetailBBinding.require(root, R.id.tv_message);
        this.tvConfirm = ActivityDetailBBinding.require(root, R.id.tv_confirm);
    }

    @NonNull
    public static KeepRemindCollectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is attached to
        // nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeepRemindCollectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_keep_remind_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast holds only while the layout's root is a FrameLayout; any other root type throws
        // ClassCastException here.
        return new KeepRemindCollectDialogBinding((FrameLayout) root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
