/*
 * Data-binding implementation for the reward record row. The constructor resolves the four text
 * views by id and hands them to RewardRecordItemDetailBinding, then tags the root so the mapper
 * can find this binding from the view.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zenvovia.happy.look.R;

/** The binding the data-binding mapper makes for reward_record_item_detail. */
public final class RewardRecordItemDetailBindingImpl extends RewardRecordItemDetailBinding {

    public RewardRecordItemDetailBindingImpl(DataBindingComponent component, View root) {
        super(component, root,
                CheckInBinding.require(root, R.id.first_text),
                CheckInBinding.require(root, R.id.second_text),
                CheckInBinding.require(root, R.id.third_text),
                CheckInBinding.require(root, R.id.fourth_text));
        setRootTag(root);
    }

    /**
     * The row declares no binding variables, so the lifecycle methods do nothing. Nothing is ever
     * pending, and every variable id is rejected by returning false.
     */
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
