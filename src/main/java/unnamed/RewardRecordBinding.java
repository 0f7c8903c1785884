/*
 * Inflates activity_reward_record and holds its back button, refresh layout, record list, empty
 * view and loading spinner as final fields. Each one is resolved once by id in the constructor
 * through CheckInBinding.require. The inflate overloads funnel into bind: the short one passes no
 * parent, and the long one inflates detached and attaches by hand only on request.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvovia.happy.look.R;

/**
 * View binding for activity_reward_record, the reward record page: the back button, the record
 * list in its load-more layout, and the empty and loading views.
 */
public final class RewardRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView backButton;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final ProgressBar loadingView;

    /**
     * The field types are fixed here, so a layout change that swaps one of these views for another
     * widget type must be matched in the field declarations.
     */
    private RewardRecordBinding(@NonNull LinearLayout root) {
        this.root = root;
        this.backButton = CheckInBinding.require(root, R.id.back_button);
        this.refreshLayout = CheckInBinding.require(root, R.id.refresh_layout);
        this.recyclerView = CheckInBinding.require(root, R.id.recycler_view);
        this.emptyView = CheckInBinding.require(root, R.id.empty_view);
        this.loadingView = CheckInBinding.require(root, R.id.loading_view);
    }

    @NonNull
    public static RewardRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded, so the root is inflated detached and parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_reward_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardRecordBinding bind(@NonNull View root) {
        // The root passed in must be a LinearLayout, or the cast throws a ClassCastException
        // before any lookup happens.
        return new RewardRecordBinding((LinearLayout) root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
