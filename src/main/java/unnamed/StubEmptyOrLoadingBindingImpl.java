/*
 * Binds stub_empty_or_loading_layout, whose root must itself be a LinearLayoutCompat. The root,
 * its container and its message view go to the superclass, and then the root's tag is reset and
 * handed to setRootTag. All binding hooks do nothing, so nothing is ever pending or rebound.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.zenvovia.happy.look.R;

/** The binding the data-binding mapper makes for stub_empty_or_loading_layout. */
public final class StubEmptyOrLoadingBindingImpl extends StubEmptyOrLoadingBinding {

    public StubEmptyOrLoadingBindingImpl(DataBindingComponent component, View root) {
        // The cast throws ClassCastException if the inflated root is any other view type.
        super(component, root, (LinearLayoutCompat) root,
                DataBindingBase.<FrameLayout>require(root, R.id.stub_container),
                DataBindingBase.<TextView>require(root, R.id.stub_message));
        // The root's tag is cleared before setRootTag is called with the same view.
        root.setTag(null);
        setRootTag(root);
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
