package unnamed

import android.view.View
import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity

/** Click actions told apart by kind. 11: the My List tab's button opens the full history page. */
class ClickAction(private val target: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            11 -> DramaHistoryActivity.start((target as DramaListFragment).hostActivity)
        }
    }
}
