/*
 * Wraps an already inflated view as a ShortsSubTagLabelBinding by finding its label text view
 * once, in the constructor. bind is the only way to get one, and every data-binding hook is a
 * no-op because this binding has no variables or observed fields.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenvovia.happy.look.R;

/** Implementation of ShortsSubTagLabelBinding: binds an inflated shorts_sub_tag_label_layout. */
public final class ShortsSubTagLabelLayoutBinding extends ShortsSubTagLabelBinding {

    private ShortsSubTagLabelLayoutBinding(@NonNull View root) {
        // No DataBindingComponent is passed; the label view is looked up by id under root and
        // handed to the superclass.
        super(null, root, SimpleDataBinding.<AppCompatTextView>require(root, R.id.label_text));
    }

    @NonNull
    public static ShortsSubTagLabelLayoutBinding bind(@NonNull View root) {
        return new ShortsSubTagLabelLayoutBinding(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false reports every variable id as unknown, since there are none to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
