/*
 * Click listener whose key picks one of three actions on an untyped target. With key 0 the target
 * is MainActivity and event is a tab index: it posts tab events, switches the pager, and for tab 0
 * starts a session coroutine. With key 1 it navigates to destination event with the target as a
 * Bundle of arguments. Any other key treats the target as a DramaPlaybackListener and moves its
 * pager to page event.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.zenvovia.happy.look.ui.activity.MainActivity
import kotlinx.coroutines.launch

class MainTabClickListener(
    val target: Any?,
    val event: Int,
    val key: Int
) : View.OnClickListener {

    /**
     * Builds a key-1 navigation listener from a destination id and its arguments.
     */
    constructor(p1: Int, p2: Bundle?) : this(p2, p1, 1)

    override fun onClick(view: View) {
        when (key) {
            0 -> {
                val mActivity = target as MainActivity
                val tabIndex = event
                val tabInfo = mActivity.mTabInfoList[tabIndex]
                mActivity.mViewModel.postEvent(TabSelectEvent(tabInfo.tabId))

                // A reselect event is posted only for the first two tabs, and only when the
                // clicked tab is already the one shown; this check has to come before
                // setCurrentItem, which would otherwise make it always true.
                if (tabIndex < 2) {
                    if (mActivity.mBinding.viewPager.currentItem == tabIndex) {
                        mActivity.mViewModel.postEvent(TabReselectEvent.event)
                    }
                }

                // false switches the page without a smooth-scroll animation.
                mActivity.mBinding.viewPager.setCurrentItem(tabIndex, false)

                // For tab 0, the listener and the launched job are stored in NextShowHolder.
                if (tabIndex == 0) {
                    NextShowHolder.listener = DramaQueryLambda(17)
                    val lifeScope = mActivity.lifecycleScope
                    val job = lifeScope.launch {
                        TabSessionCoroutine(lifeScope, mActivity).run()
                    }
                    NextShowHolder.showJob = job
                }
                return
            }
            1 -> {
                Navigation.findNavController(view).navigate(event, target as Bundle?)
                return
            }
            else -> {
                val index = event
                val playbackListener = target as DramaPlaybackListener
                playbackListener.mViewPager.setCurrentItem(index)
                return
            }
        }
    }
}
