/*
 * Looks up the five views of one drama card by id once and exposes them as fields. The card has no
 * binding variables, so the data-binding overrides report nothing pending and accept no variables.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zenvovia.happy.look.R;

/** The binding the data-binding mapper makes for video_list_item_layout: one drama card. */
public final class VideoListItemBindingImpl extends VideoListItemBinding {
    public final ImageView cover;
    public final ImageView label;
    public final TextView rank;
    public final TextView title;
    public final TextView subtitle;

    public VideoListItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.cover = DataBindingBase.require(root, R.id.item_cover);
        this.label = DataBindingBase.require(root, R.id.item_label);
        this.rank = DataBindingBase.require(root, R.id.item_rank);
        this.title = DataBindingBase.require(root, R.id.item_title);
        this.subtitle = DataBindingBase.require(root, R.id.item_subtitle);
        setRootTag(root);
    }

    /**
     * With no expressions to evaluate, there is nothing to write to the views here.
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

    /**
     * Returning false tells the caller that this binding knows no variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * No field is observed, so a change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
