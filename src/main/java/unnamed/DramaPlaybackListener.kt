package unnamed

import androidx.viewpager2.widget.ViewPager2

/** A player screen whose episodes are pages of mViewPager (MainTabClickListener pages it). */
interface DramaPlaybackListener {
    val mViewPager: ViewPager2
}
