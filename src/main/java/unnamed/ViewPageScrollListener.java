/*
 * Forwards ViewPager2 scroll-state changes to a feed page, calling its idle handler with true each
 * time scrolling comes to rest.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.zenvovia.happy.look.ui.media3play.feedlist.ListMedia3PlayViewPage;

public final class ViewPageScrollListener extends ViewPager2.OnPageChangeCallback {
    public final ListMedia3PlayViewPage page;

    public ViewPageScrollListener(final ListMedia3PlayViewPage page) {
        super();
        this.page = page;
    }

    @Override
    public final void onPageScrollStateChanged(final int n) {
        // 0 is SCROLL_STATE_IDLE; the dragging and settling states are ignored.
        if (n == 0) {
            this.page.onPageScrollStateIdle(true);
        }
    }
}
