package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the search screen's hand-written bindings: layouts without binding expressions, so
 * nothing to rebind. The binding is tagged on its root, so DataBindingUtil.getBinding(root) (as
 * DramaViewHolder reads it) finds it.
 */
public abstract class SearchDataBinding extends ViewDataBinding {

    protected SearchDataBinding(View root) {
        super((Object) null, root, 0);
        setRootTag(root);
    }

    /** The view with id under root; a layout without it is a programming error. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T require(View root, int id) {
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
