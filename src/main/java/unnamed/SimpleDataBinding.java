package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Base of the hand-written bindings of layouts without binding expressions: nothing to rebind,
 * no variables, no observed fields.
 */
public abstract class SimpleDataBinding extends DataBindingBase {

    protected SimpleDataBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
