/*
 * Looks up the four views of a ranked row once so an adapter can fill them through fields. With no
 * binding variables, every data-binding override either does nothing or returns false.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenvovia.happy.look.R;

/**
 * The binding the data-binding mapper makes for video_list_new_release_item_layout: one ranked
 * drama (place, cover, title, ranking line).
 */
public final class VideoListNewReleaseItemBindingImpl extends VideoListNewReleaseItemBinding {
    public final TextView rank;
    public final ImageView cover;
    public final TextView title;
    public final TextView desc;

    public VideoListNewReleaseItemBindingImpl(DataBindingComponent component, View root) {
        // The root is cast to ConstraintLayout before it is passed up, so the layout's root
        // element must be a ConstraintLayout or the constructor throws ClassCastException.
        super(component, root, (ConstraintLayout) root);
        this.rank = DataBindingBase.require(root, R.id.release_rank);
        this.cover = DataBindingBase.require(root, R.id.release_cover);
        this.title = DataBindingBase.require(root, R.id.release_title);
        this.desc = DataBindingBase.require(root, R.id.release_desc);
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

    /**
     * Every variable id is refused, so this row's values have to be set on the view fields
     * directly.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
