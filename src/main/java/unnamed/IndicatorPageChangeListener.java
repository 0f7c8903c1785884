/*
 * Callback registered on a ViewPager2 that forwards page scroll, scroll state and page selection
 * events to a BaseIndicatorView, keeping the indicator in step with the pager. Each of the three
 * callbacks passes its arguments straight through unchanged.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.base.BaseIndicatorView;

public final class IndicatorPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final BaseIndicatorView indicatorView;

    public IndicatorPageChangeListener(BaseIndicatorView baseIndicatorView) {
        this.indicatorView = baseIndicatorView;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrollStateChanged(int i) {
        this.indicatorView.onPageScrollStateChanged(i);
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrolled(int i, float f, int i2) {
        this.indicatorView.onPageScrolled(i, f, i2);
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i) {
        this.indicatorView.onPageSelected(i);
    }
}
