package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.zenvovia.happy.look.R;

/**
 * Binding of item_home_recommend, the Home feed's RECOMMEND row: a carousel (vp_main) inside
 * rootLayout; adapter is the carousel's page adapter, whose data are the row's dramas.
 */
public final class RecommendBinding2 extends DataBindingBase {
    public final FrameLayout rootLayout;
    public PageAdapter adapter;

    private RecommendBinding2(View root) {
        super(DataBindingUtil.getDefaultComponent(), root, 0);
        this.rootLayout = (FrameLayout) root;
        setRootTag(root);
    }

    /** Shows adapter's pages in the carousel. */
    public void setAdapter(PageAdapter adapter) {
        this.adapter = adapter;
        ViewPager2 pager = require(rootLayout, R.id.vp_main);
        pager.setAdapter(adapter);
    }

    public static RecommendBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RecommendBinding2(root);
    }
}
