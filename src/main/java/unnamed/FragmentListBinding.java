/*
 * Binds the My List tab's layout once. inflate creates the view tree, and the private constructor
 * looks up the four child views by id and keeps them as final fields, so callers reach them
 * without further lookups. getRoot returns the FrameLayout that the fragment shows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvovia.happy.look.R;

/**
 * View binding of fragment_list, the My List tab: the choice between My List and the history
 * (checkGroup), the list in its pull-to-refresh layout and the button to the full history page.
 */
public final class FragmentListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final RadioGroup checkGroup;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView floatButton;

    /**
     * Each id looked up here must exist in fragment_list, and each field is set only in this
     * constructor.
     */
    private FragmentListBinding(@NonNull FrameLayout root) {
        this.root = root;
        this.checkGroup = root.findViewById(R.id.check_group);
        this.refreshLayout = root.findViewById(R.id.refresh_layout);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.floatButton = root.findViewById(R.id.float_button);
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives root the parent's layout
        // parameters, and the attach is left to the next step.
        View root = inflater.inflate(R.layout.fragment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a FrameLayout, or this cast throws.
        return new FragmentListBinding((FrameLayout) root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
