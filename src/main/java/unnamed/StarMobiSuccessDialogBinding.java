/*
 * Abstract data-binding type for dialog_star_mobi_get_success_layout. It has no view fields, only
 * inflate overloads that delegate to ViewDataBinding.inflateInternal with the default component.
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

public abstract class StarMobiSuccessDialogBinding extends ViewDataBinding {
    /**
     * Forwards the local field count chosen by the concrete subclass.
     */
    public StarMobiSuccessDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Null parent and false attach, so the caller adds the returned root view itself.
     */
    @NonNull
    public static StarMobiSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return (StarMobiSuccessDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_star_mobi_get_success_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout parameters; the view is attached to it only when attachToRoot is true.
     */
    @NonNull
    public static StarMobiSuccessDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (StarMobiSuccessDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_star_mobi_get_success_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
