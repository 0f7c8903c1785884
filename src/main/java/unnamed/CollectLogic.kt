package unnamed

import android.app.Activity
import android.content.Context
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The My List (favourite) button of a drama info panel. favorStates holds the state the user set
 * for each drama shown in the panel (by currentIndex), so a second tap undoes the first.
 */
class CollectLogic(
    val activity: Activity,
    private val descriptionBinding: DescriptionBinding
) {
    /** The context collect changes are saved with. */
    val owner: Context
        get() = activity

    val favorStates: MutableMap<Int, Boolean> = HashMap()

    /** Which drama the panel shows; it moves on when the page plays another drama. */
    var currentIndex: Int = 0

    /** Told of every toggle with "collect_favor" or "collect_cancel". */
    var onCollectEvent: ((DetailItemForPlay, String) -> Unit)? = null

    fun binding(): DescriptionBinding = descriptionBinding

    /** How many episodes of [dramaId] the user has watched. */
    suspend fun fetchCount(dramaId: String): Int = withContext(Dispatchers.IO) {
        watchedChaptersOf(activity, dramaId).count { it.watched }
    }

    companion object {
        /** Shows [favor] on the panel's button. */
        @JvmStatic
        fun updateFavorView(logic: CollectLogic, binding: DescriptionBinding, favor: Boolean) {
            if (favor) {
                binding.favorIcon.setImageResource(R.drawable.ic_collected)
                binding.favorText.text = logic.activity.getString(R.string.favorited)
            } else {
                binding.favorIcon.setImageResource(R.drawable.ic_gray_collect)
                binding.favorText.text = logic.activity.getString(R.string.add_to_my_list)
            }
        }
    }
}
