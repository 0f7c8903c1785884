/*
 * Data binding for a layout whose root holds a tab strip and a list, with their view ids mapped to
 * binding slots 1 and 2 and the root in slot 0. It declares no variables or observed fields, so a
 * rebind only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvovia.happy.look.R;
import com.google.android.material.tabs.TabLayout;

public final class TabsListBinding extends DataBindingBase {

  /**
   * Starts at -1 with all bits set, so bindings count as pending even before the constructor's
   * invalidateAll sets it to 1.
   */
  public long dirtyFlags = -1L;

  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.tabs,1);
    viewIdMap.put(R.id.list,2);
  }

  public TabsListBinding(View root, DataBindingComponent bindingComponent) {
    super(bindingComponent, root, 0);
    // Three slots: index 0 is the root, and indexes 1 and 2 come from viewIdMap.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap);
    RecyclerView list = (RecyclerView) bindings[2];
    TabLayout tabs = (TabLayout) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The flag is written under the lock, but requestRebind runs after the lock is released.
        dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
