package unnamed;

import android.view.View;

/**
 * Base of the search screen's hand-written bindings: layouts without binding expressions, so
 * nothing to rebind. The binding is tagged on its root, so DataBindingUtil.getBinding(root) (as
 * DramaViewHolder reads it) finds it.
 */
public abstract class SearchDataBinding extends DataBindingBase {

    protected SearchDataBinding(View root) {
        super(null, root, 0);
        setRootTag(root);
    }
}
