/*
 * Maps layout ids to data bindings: only reward_record_item_detail gets a binding, a
 * RewardRecordItemDetailBindingImpl built over the given view. Every other layout id gives null,
 * and so do multi-root views, tag lookups and BR id names, apart from the 0 below.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvovia.happy.look.R;

/** Makes the bindings of the Rewards data-binding layouts (DataBindingUtil.inflate / bind). */
public final class RewardsDataBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.reward_record_item_detail) {
            return new RewardRecordItemDetailBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Every tag gives 0, so no layout is ever matched by tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
