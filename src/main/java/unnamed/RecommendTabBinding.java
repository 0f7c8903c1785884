/*
 * Inflates fragment_recommend_tab and keeps direct references to its recommendation pager and its
 * loading view, so the fragment reads them as fields. The constructor looks both views up by id
 * through DataBindingBase.require once, when the binding is created.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenvovia.happy.look.R;
import com.zenvovia.happy.look.ui.media3play.recommend.RecommendMedia3PlayViewPage;

/** View binding of fragment_recommend_tab, the Recommend sub-tab: its pager of previews. */
public final class RecommendTabBinding implements ViewBinding {
    public final View root;
    public final RecommendMedia3PlayViewPage playPage;
    public final View loadingView;

    private RecommendTabBinding(View root) {
        this.root = root;
        this.playPage = DataBindingBase.require(root, R.id.recommend_play_page);
        this.loadingView = DataBindingBase.require(root, R.id.recommend_loading);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static RecommendTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The root is added by hand instead, so parent
        // must be non-null whenever attachToParent is true, while a given parent still supplies
        // the root's layout params.
        View root = inflater.inflate(R.layout.fragment_recommend_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RecommendTabBinding(root);
    }
}
