/*
 * Inflates fragment_home and holds its views: the refresh layout and its list, the scroll
 * indicator, and a nested StateLayout that groups the loading, error and retry views found under
 * state_layout. Each child is fetched through DataBindingBase.require while the binding is built,
 * so every lookup happens once, at inflate time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvovia.happy.look.R;

/**
 * View binding of fragment_home, the Home feed: the list in its pull-to-refresh layout, the
 * "more below" hint (indicator) and the loading / error state over them.
 */
public final class HomeBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final View indicator;
    public final StateLayout stateLayout;

    /** The loading spinner and the error message with its retry button. */
    public static final class StateLayout {
        public final FrameLayout root;
        public final View loadingView;
        public final View errorView;
        public final Button retryButton;

        StateLayout(View root) {
            // The state_layout view must be a FrameLayout; any other type throws
            // ClassCastException here.
            this.root = (FrameLayout) root;
            this.loadingView = DataBindingBase.require(root, R.id.loading_view);
            this.errorView = DataBindingBase.require(root, R.id.error_view);
            this.retryButton = DataBindingBase.require(root, R.id.retry_button);
        }
    }

    private HomeBinding(View root) {
        // Likewise, the layout's root must be a FrameLayout.
        this.rootLayout = (FrameLayout) root;
        this.refreshLayout = DataBindingBase.require(root, R.id.refresh_layout);
        this.recyclerView = DataBindingBase.require(root, R.id.recycler_view);
        this.indicator = DataBindingBase.require(root, R.id.scroll_indicator);
        // The three state views are looked up under state_layout rather than under the whole root.
        this.stateLayout = new StateLayout(DataBindingBase.require(root, R.id.state_layout));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false keeps root as the layout's own view; it is added to parent afterwards only
        // when asked.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new HomeBinding(root);
    }
}
