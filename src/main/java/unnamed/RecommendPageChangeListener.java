/*
 * ViewPager2 callback that tells the recommend page when scrolling has settled. Only state 0, the
 * idle state, calls onPageScrollStateIdle(true); dragging and settling are ignored.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.zenvovia.happy.look.ui.media3play.recommend.RecommendMedia3PlayViewPage;

public final class RecommendPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final RecommendMedia3PlayViewPage page;

    public RecommendPageChangeListener(RecommendMedia3PlayViewPage recommendMedia3PlayViewPage) {
        this.page = recommendMedia3PlayViewPage;
    }

    @Override
    public final void onPageScrollStateChanged(int n) {
        if (n == 0) {
            this.page.onPageScrollStateIdle(true);
        }
    }
}
