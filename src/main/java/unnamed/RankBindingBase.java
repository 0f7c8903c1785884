/*
 * Keeps fragment_rank's two lists and its empty-or-loading state as final fields, set once by the
 * constructor that RankBinding calls. The static inflate builds the layout and passes the
 * resulting root to RankBinding along with the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvovia.happy.look.R;

/**
 * Base of RankBinding (fragment_rank): the ranking titles, the ranked dramas and the included
 * empty-or-loading state.
 */
public abstract class RankBindingBase extends DataBindingBase {
    public final RecyclerView rankBodyRecyclerView;
    public final RecyclerView rankTitleRecyclerView;
    public final StubEmptyOrLoadingBinding stubEmptyOrLoadingLayout;

    protected RankBindingBase(DataBindingComponent component, View root, RecyclerView rankBodyRecyclerView,
            RecyclerView rankTitleRecyclerView, StubEmptyOrLoadingBinding stubEmptyOrLoadingLayout) {
        super(component, root, 1);
        this.rankBodyRecyclerView = rankBodyRecyclerView;
        this.rankTitleRecyclerView = rankTitleRecyclerView;
        this.stubEmptyOrLoadingLayout = stubEmptyOrLoadingLayout;
    }

    public static RankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_rank, parent, attachToParent);
        // With attachToParent true, LayoutInflater returns the parent rather than the new view.
        // The newly added fragment_rank root is therefore the parent's last child.
        if (attachToParent) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return new RankBinding(root, DataBindingUtil.getDefaultComponent());
    }
}
