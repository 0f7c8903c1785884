/*
 * Holds the views of the activity_widget layout: one of the inflate methods builds the layout,
 * then the private constructor looks up the pager and button by id once and keeps them in final
 * fields. Callers read those fields, and getRoot returns the outer LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenvovia.happy.look.R;

/**
 * View binding of activity_widget, the widgets page: one pager page per widget and the button
 * that pins the widget of the page shown.
 */
public final class WidgetActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TextView addButton;

    private WidgetActivityBinding(@NonNull LinearLayout root) {
        this.root = root;
        this.viewPager = root.findViewById(R.id.view_pager);
        this.addButton = root.findViewById(R.id.add_button);
    }

    @NonNull
    public static WidgetActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the layout without a parent and leaves it detached, so the caller must add the
        // root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so adding to the parent happens only below; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout's top view to be a LinearLayout.
        return new WidgetActivityBinding((LinearLayout) root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
