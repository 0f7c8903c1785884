/*
 * Binds a layout with a title row and a list that has no bound variables. The constructor maps
 * views by id, tags the root with this binding and calls invalidateAll, which sets the dirty flag
 * and requests a rebind. executeBindings only clears that flag, so hasPendingBindings goes back to
 * false once a rebind pass runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvovia.happy.look.R;

public final class TitleListBinding extends AbstractTitleListBinding {
    /**
     * Maps view ids to slots in the array that mapBindings returns: ll_title goes to slot 1 and
     * list to slot 2, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Any nonzero value means bindings are pending; invalidateAll sets it to 1 and executeBindings
     * sets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ll_title, 1);
        sViewsWithIds.put(R.id.list, 2);
    }

    public TitleListBinding(View view, DataBindingComponent dataBindingUtil) {
        super(dataBindingUtil, view, 0);
        // The 3 is the size of the returned array, covering the root and the two mapped views.
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingUtil, view, 3, null, sViewsWithIds);
        RecyclerView list = (RecyclerView) mapBindings[2];
        LinearLayoutCompat titleLayout = (LinearLayoutCompat) mapBindings[1];
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to apply, so clearing the flag is the whole pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false for every field id, because no observable fields are registered.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Reports every variable id as accepted, though nothing is stored.
        return true;
    }
}
