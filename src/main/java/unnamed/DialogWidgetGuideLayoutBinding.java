/*
 * Inflates dialog_widget_guide_layout and keeps its root frame plus the three child views found
 * under it. The constructor looks up each child directly under the root, and both inflate
 * overloads end in that constructor.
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
 * View binding of dialog_widget_guide_layout, the widget guide (PopupDialog kind 3): the widget's
 * picture (ivBackground), the close icon (ivIcon) and the "add" message (tvMessage).
 */
public final class DialogWidgetGuideLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvMessage;

    private DialogWidgetGuideLayoutBinding(@NonNull FrameLayout root) {
        this.root = root;
        this.ivBackground = root.findViewById(R.id.iv_background);
        this.ivIcon = root.findViewById(R.id.iv_icon);
        this.tvMessage = root.findViewById(R.id.tv_message);
    }

    @NonNull
    public static DialogWidgetGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false means the attach branch, which needs a parent,
        // is never taken from this overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWidgetGuideLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so the result is the layout root. The cast below
        // requires that root to be a FrameLayout, or it throws ClassCastException.
        View root = inflater.inflate(R.layout.dialog_widget_guide_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogWidgetGuideLayoutBinding((FrameLayout) root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
