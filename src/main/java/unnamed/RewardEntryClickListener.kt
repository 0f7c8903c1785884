package unnamed

import android.view.View
import com.zenvovia.happy.look.ui.activity.MainActivity

/** The Home tab's reward entry shows the main screen's Rewards tab (the fourth). */
class RewardEntryClickListener(private val fragment: HomeFragment2) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = fragment.activity as? MainActivity ?: return
        MainTabClickListener(activity, REWARDS_TAB, 0).onClick(view)
    }

    private companion object {
        const val REWARDS_TAB = 3
    }
}
