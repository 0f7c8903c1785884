/*
 * Data binding class for the empty-or-loading stub layout, exposing its root LinearLayoutCompat, a
 * FrameLayout container and a message TextView. The inflate methods get an instance by having the
 * data binding library inflate the layout with the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvovia.happy.look.R;

public abstract class StubEmptyOrLoadingBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final LinearLayoutCompat rootLayout;

    static {
        DEFAULT_FLAGS = 0;
    }

    public StubEmptyOrLoadingBinding(DataBindingComponent dataBindingComponent, View view, LinearLayoutCompat linearLayoutCompat, FrameLayout frameLayout, TextView textView) {
        // Passes zero as the count of observable fields this binding tracks.
        super((Object) dataBindingComponent, view, 0);
        this.rootLayout = linearLayoutCompat;
        this.container = frameLayout;
        this.messageText = textView;
    }

    @NonNull
    public static StubEmptyOrLoadingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return (StubEmptyOrLoadingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.stub_empty_or_loading_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StubEmptyOrLoadingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true the root is attached to viewGroup, which must then be non-null.
        return (StubEmptyOrLoadingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.stub_empty_or_loading_layout, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
