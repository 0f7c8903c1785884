/*
 * Data-binding base type for the dialog_countdown_bouns_layout resource, holding that layout's
 * FrameLayout and ConstraintLayout. Both inflate overloads build the concrete binding through
 * ViewDataBinding.inflateInternal with the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvovia.happy.look.R;

public abstract class CountdownBonusDialogBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Passes 0 as the local field count, so this binding tracks no observable fields.
     */
    public CountdownBonusDialogBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout frameLayout, ConstraintLayout constraintLayout) {
        super((Object) _bindingComponent, _root, 0);
        this.frameLayout = frameLayout;
        this.constraintLayout = constraintLayout;
    }

    /**
     * Null parent and false attach: the view comes back detached, with no parent to supply layout
     * parameters.
     */
    @NonNull
    public static CountdownBonusDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return (CountdownBonusDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_countdown_bouns_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds because inflateInternal returns the binding generated for this layout. root
     * supplies layout parameters, and the view is added to it only when attachToRoot is true.
     */
    @NonNull
    public static CountdownBonusDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (CountdownBonusDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_countdown_bouns_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
