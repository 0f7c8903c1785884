/*
 * Data binding base for the shorts_sub_tag_label_layout layout, exposing its single text view as
 * label. Both inflate overloads go through ViewDataBinding.inflateInternal with the default
 * binding component. The one-argument form passes no parent and does not attach, while the
 * three-argument form passes the parent and the attach flag through.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvovia.happy.look.R;

public abstract class ShortsSubTagLabelBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatTextView label;

    static {
        DEFAULT_VALUE = 0;
    }

    public ShortsSubTagLabelBinding(DataBindingComponent component, View view, AppCompatTextView appCompatTextView) {
        // Passes zero local fields, so this binding observes no variables.
        super((Object) component, view, 0);
        this.label = appCompatTextView;
    }

    @NonNull
    public static ShortsSubTagLabelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return (ShortsSubTagLabelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.shorts_sub_tag_label_layout, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShortsSubTagLabelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        return (ShortsSubTagLabelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.shorts_sub_tag_label_layout, viewGroup, bl,
                DataBindingUtil.getDefaultComponent());
    }
}
