/*
 * Wraps an inflated view and finds its label text once, at construction. bind is the only public
 * entry point, and SimpleDataBinding supplies the empty binding hooks.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvovia.happy.look.R;

/** Binding of shorts_tag_label_layout, the hot-ranking label of a Shorts page. */
public final class ShortsTagLabelLayoutBinding extends SimpleDataBinding {
    @NonNull
    public final TextView labelText;

    private ShortsTagLabelLayoutBinding(@NonNull View root) {
        super(null, root);
        // Looked up by id under root; the final field keeps this one view for the binding's whole
        // life.
        this.labelText = require(root, R.id.label_text);
    }

    @NonNull
    public static ShortsTagLabelLayoutBinding bind(@NonNull View root) {
        return new ShortsTagLabelLayoutBinding(root);
    }
}
