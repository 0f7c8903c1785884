/*
 * Keeps the three views as final fields set by the subclass's constructor, so each binding holds
 * them for its whole life.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zhpan.bannerview.BannerViewPager;

/** Base of BannerLayoutBinding: the banner pager, its indicator bar and the play button. */
public abstract class BaseViewBinding extends DataBindingBase {
    public final BannerViewPager bannerView;
    public final ConstraintLayout layoutIndicator;
    public final RelativeLayout play;

    protected BaseViewBinding(DataBindingComponent component, View root, BannerViewPager bannerView,
            ConstraintLayout layoutIndicator, RelativeLayout play) {
        // The root and component go to DataBindingBase first, so the three view fields are still
        // unset while that constructor runs.
        super(component, root, 0);
        this.bannerView = bannerView;
        this.layoutIndicator = layoutIndicator;
        this.play = play;
    }
}
