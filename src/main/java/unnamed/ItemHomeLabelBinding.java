/*
 * Holds the two text views of one home label row: inflate builds the row from its layout and may
 * add it to a parent. The private constructor fills both fields from the inflated root, then calls
 * setRootTag on it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.zenvovia.happy.look.R;

/** Binding of item_home_label: a label row's text and its extra text. */
public final class ItemHomeLabelBinding extends DataBindingBase {
    public final TextView labelText;
    public final TextView labelExtra;

    private ItemHomeLabelBinding(View root) {
        super(DataBindingUtil.getDefaultComponent(), root, 0);
        this.labelText = require(root, R.id.label_text);
        this.labelExtra = require(root, R.id.label_extra);
        setRootTag(root);
    }

    public static ItemHomeLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params, and the check
        // below decides whether to add the view.
        View root = inflater.inflate(R.layout.item_home_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemHomeLabelBinding(root);
    }
}
