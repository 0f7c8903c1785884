/*
 * Binding for a layout with a FrameLayout root, title and body RecyclerViews and an included
 * empty-or-loading stub, with no variables of its own. It tracks pending work in dirtyFlags and
 * forwards invalidation, rebinding and the lifecycle owner to the stub binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvovia.happy.look.R;

public final class RankBinding extends RankBindingBase {
    /**
     * Four binding slots: 0 root, 1 the included stub, 2 title list, 3 body list; the static block
     * decides which ids and which include land in each slot.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray viewIdMap;
    /**
     * -1 marks everything dirty until the first executeBindings.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;

    public RankBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private RankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts rely on the slot numbers set in the static block.
        super(bindingComponent, root, (RecyclerView) bindings[3], (RecyclerView) bindings[2], (StubEmptyOrLoadingBinding) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.stubEmptyOrLoadingLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound here directly, so clearing the flags and running the stub's pending
            // bindings is the whole job.
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.stubEmptyOrLoadingLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the stub also counts as pending here.
        if (this.stubEmptyOrLoadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.stubEmptyOrLoadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with field id 0 is tracked; it sets the lowest flag bit and returns
        // true so a rebind follows.
        if (localFieldId != 0) {
            return false;
        }
        StubEmptyOrLoadingBinding aux = (StubEmptyOrLoadingBinding) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags = (this.dirtyFlags | 1L);
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.stubEmptyOrLoadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // There are no variables, so every id is reported as set and the value is ignored.
        return true;
    }

    static {
        includedLayouts.setIncludes(0, new String[]{"stub_empty_or_loading_layout"}, new int[]{1}, new int[]{R.layout.stub_empty_or_loading_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rankTitleRecyclerView, 2);
        viewIdMap.put(R.id.rankBodyRecyclerView, 3);
    }
}
