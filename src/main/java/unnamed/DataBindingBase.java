package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the hand-written data bindings of layouts without binding expressions: nothing to
 * rebind, no variables, no observed fields. Subclasses that track dirty flags override these.
 */
public abstract class DataBindingBase extends ViewDataBinding {

    protected DataBindingBase(DataBindingComponent component, View root, int localFieldCount) {
        super((Object) component, root, localFieldCount);
    }

    /** The view with id under root; a layout without it is a programming error. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
