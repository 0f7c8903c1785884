/*
 * Binding type for the home_list_type_normal layout. Both inflate overloads pass that layout and
 * the default binding component to inflateInternal, then cast the binding it returns to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvovia.happy.look.R;

public abstract class HomeListTypeNormalBinding extends ViewDataBinding {

    public HomeListTypeNormalBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @NonNull
    public static HomeListTypeNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the layout_ attributes of the root
        // view in the XML are not applied until the caller adds the view to a parent.
        return (HomeListTypeNormalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_list_type_normal, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeListTypeNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is also added to root.
        return (HomeListTypeNormalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_list_type_normal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
