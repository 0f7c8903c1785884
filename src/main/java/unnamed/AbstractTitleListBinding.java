package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Base of TitleListBinding: a title row (ll_title) above a list. */
public abstract class AbstractTitleListBinding extends DataBindingBase {

    protected AbstractTitleListBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
