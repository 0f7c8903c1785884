/*
 * Binds the exit popup's layout: its close icon, cover, three text lines and the collect, continue
 * and exit buttons. bind resolves the eight ids in a fixed order into an array, and the private
 * constructor unpacks them by index. The id array and the constructor's indices must therefore
 * stay in the same order. inflate adds the view to a parent itself only when asked, then goes
 * through the same bind.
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

/** View binding for exit_popup_dialog, the exit popup of MainActivity (PopupDialog kind 0). */
public final class ExitPopupDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView btnCollect;
    @NonNull
    public final TextView btnContinue;
    @NonNull
    public final TextView btnExit;

    private ExitPopupDialogBinding(@NonNull FrameLayout root, @NonNull View[] v) {
        this.root = root;
        // Each cast assumes the view at that index has the listed type, and a mismatch throws
        // ClassCastException here.
        this.ivClose = (ImageView) v[0];
        this.ivCover = (ImageView) v[1];
        this.tvTitle = (TextView) v[2];
        this.tvSubtitle = (TextView) v[3];
        this.tvDescription = (TextView) v[4];
        this.btnCollect = (TextView) v[5];
        this.btnContinue = (TextView) v[6];
        this.btnExit = (TextView) v[7];
    }

    @NonNull
    public static ExitPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExitPopupDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.exit_popup_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ExitPopupDialogBinding bind(@NonNull View view) {
        // Order matters: position 0 is the close icon and position 7 the exit button, matching
        // v[0] through v[7] in the constructor.
        int[] ids = {R.id.iv_close, R.id.iv_cover, R.id.tv_title, R.id.tv_subtitle, R.id.tv_description, R.id.btn_collect, R.id.btn_continue, R.id.btn_exit};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = view.findViewById(ids[i]);
            // The loop stops at the first id not found and throws with its resource name, so a
            // layout lacking btn_continue fails at bind instead of leaving a null field.
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // The root cast requires exit_popup_dialog's root element to be a FrameLayout.
        return new ExitPopupDialogBinding((FrameLayout) view, found);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
