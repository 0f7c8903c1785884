/*
 * Maps a layout id to the binding class that wraps one inflated view, comparing it against five
 * Home layouts in turn. Both section-row layouts map to HomeRowBindingImpl's nested classes.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvovia.happy.look.R;

/** Makes the bindings of the Home tab's data-binding layouts (DataBindingUtil.inflate / bind). */
public final class HomeDataBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.stub_empty_or_loading_layout) {
            return new StubEmptyOrLoadingBindingImpl(component, view);
        } else if (layoutId == R.layout.item_home_type_horizontal_layout) {
            return new HomeRowBindingImpl.Horizontal(component, view);
        } else if (layoutId == R.layout.home_list_type_normal) {
            return new HomeRowBindingImpl.Normal(component, view);
        } else if (layoutId == R.layout.video_list_item_layout) {
            return new VideoListItemBindingImpl(component, view);
        } else if (layoutId == R.layout.video_list_new_release_item_layout) {
            return new VideoListNewReleaseItemBindingImpl(component, view);
        }
        // Any other layout id gets null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root layouts are never mapped: every id gets null here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No tag is resolved; every tag yields 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Returns null for every id.
        return null;
    }
}
