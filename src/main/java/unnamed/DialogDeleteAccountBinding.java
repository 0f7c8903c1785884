/*
 * Wraps a dialog_delete_account view and keeps direct references to its close button, confirm row,
 * cancel button and delete button. inflate always inflates without attaching, adds the view to the
 * parent itself only when asked, and then passes the view to bind. bind looks up each of the four
 * views once and throws if any is absent, so code holding a binding can use the fields without
 * null checks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvovia.happy.look.R;

/**
 * View binding for dialog_delete_account: the close button, the confirm row the user ticks
 * before deleting, and the cancel and delete buttons.
 */
public final class DialogDeleteAccountBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llConfirm;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvDelete;

    private DialogDeleteAccountBinding(@NonNull View root, @NonNull ImageView ivClose, @NonNull LinearLayout llConfirm, @NonNull TextView tvCancel, @NonNull TextView tvDelete) {
        this.root = root;
        this.ivClose = ivClose;
        this.llConfirm = llConfirm;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
    }

    @NonNull
    public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // and attaching is done by hand on the next lines.
        View view = inflater.inflate(R.layout.dialog_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogDeleteAccountBinding bind(@NonNull View view) {
        ImageView close = view.findViewById(R.id.iv_close);
        LinearLayout confirm = view.findViewById(R.id.ll_confirm);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView delete = view.findViewById(R.id.tv_delete);
        // Picks the first missing id in field order, or 0 when all four views are found, since 0
        // is never a valid resource id. For example, if only tv_cancel is absent, missing becomes
        // R.id.tv_cancel and the check below throws naming it.
        int missing = close == null ? R.id.iv_close : confirm == null ? R.id.ll_confirm : cancel == null ? R.id.tv_cancel : delete == null ? R.id.tv_delete : 0;
        if (missing != 0) {
            // Resolving the id to its resource name makes the exception say which view the layout
            // lacks.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missing));
        }
        return new DialogDeleteAccountBinding(view, close, confirm, cancel, delete);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
