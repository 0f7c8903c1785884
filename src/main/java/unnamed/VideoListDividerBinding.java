/*
 * Serves as the abstract data-binding type for video_list_divider_item_layout, holding its image
 * and text views. Both inflate overloads build it through ViewDataBinding.inflateInternal with the
 * default binding component and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvovia.happy.look.R;

public abstract class VideoListDividerBinding extends ViewDataBinding {
    public final ImageView image;
    public final TextView text;

    public VideoListDividerBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, TextView textView) {
        super((Object) dataBindingComponent, view, 0);
        this.image = imageView;
        this.text = textView;
    }

    @NonNull
    public static VideoListDividerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true, the inflated view is added to viewGroup; the cast throws if the layout's
        // generated binding is not of this type.
        return (VideoListDividerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.video_list_divider_item_layout, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoListDividerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the view is never attached, and layout params from the layout's root are
        // not applied.
        return (VideoListDividerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.video_list_divider_item_layout, null, false, DataBindingUtil.getDefaultComponent());
    }
}
