/*
 * Abstract data binding for the new-release video list item layout, exposing its root
 * ConstraintLayout. Both inflate overloads go through ViewDataBinding.inflateInternal with the
 * default binding component; the one-argument form passes no parent and does not attach.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvovia.happy.look.R;

public abstract class VideoListNewReleaseItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public VideoListNewReleaseItemBinding(DataBindingComponent component, View view, ConstraintLayout layout) {
        // The 0 is the number of observable fields this binding tracks.
        super((Object) component, view, 0);
        this.rootLayout = layout;
    }

    @NonNull
    public static VideoListNewReleaseItemBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // The cast relies on the layout's generated binding being a subclass of this type.
        return (VideoListNewReleaseItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.video_list_new_release_item_layout, null, false, component);
    }

    @NonNull
    public static VideoListNewReleaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (VideoListNewReleaseItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.video_list_new_release_item_layout, parent, attachToRoot, component);
    }
}
