/*
 * Passes each of ViewPager2's three page callbacks on unchanged to the navigator, so the indicator
 * follows drags as well as settled pages.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

/** Keeps a tab navigator in step with the pager it labels. */
class PageChangeListener(private val navigator: IPagerNavigator) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // While dragging, positionOffset runs from 0 to 1 toward position + 1.
        navigator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        navigator.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        navigator.onPageScrollStateChanged(state)
    }
}
