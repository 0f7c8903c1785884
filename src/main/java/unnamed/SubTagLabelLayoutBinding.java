/*
 * Inflates or wraps sub_tag_label_layout and exposes its label text view. Both inflate overloads
 * end in bind, which finds the view by id under the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvovia.happy.look.R;

/** Binding of sub_tag_label_layout: one word label (a drama's sub-tag or a searched word). */
public final class SubTagLabelLayoutBinding extends SearchDataBinding {
    public final TextView tagLabel;

    private SubTagLabelLayoutBinding(@NonNull View root) {
        super(root);
        this.tagLabel = require(root, R.id.sub_tag_label);
    }

    @NonNull
    public static SubTagLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubTagLabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the parent still supplies layout params, while the
        // returned root stays the inflated view rather than the parent.
        View root = inflater.inflate(R.layout.sub_tag_label_layout, parent, false);
        if (attachToParent) {
            // If attachToParent is true while parent is null, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubTagLabelLayoutBinding bind(@NonNull View root) {
        return new SubTagLabelLayoutBinding(root);
    }
}
