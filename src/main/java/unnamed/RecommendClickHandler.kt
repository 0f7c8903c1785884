/*
 * Handles a recommendation click, with reverse choosing the item type: 0 opens a
 * DetailItemForPlay's detail page, and any other value shows a rating dialog and starts a task for
 * a PopularRecommend; both log new_drama_recommend with a click type.
 */
package unnamed

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.ui.detail.abtest.a.DramaDetailActivity
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.utils.recommend.PopularRecommend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RecommendClickHandler(val activity: Activity, val reverse: Int): Function1<Any?,Unit>{
override fun invoke(item: Any?) {
	when(reverse){
		0-> {
			// A null item calls the next-show listener, if set, instead; a non-null item of
			// another type fails this cast.
			item as DetailItemForPlay?
			if(item!=null){
				DramaDetailActivity.Companion.start(activity, item, "new_drama_collect_recommend")
				Analytics.getInstance().logEvent("new_drama_recommend", mapOf(Pair("click_type","play"),Pair("name", item.drama_title),Pair("id", item.drama_id)))
			}else{
				NextShowHolder.listener?.invoke("next_show")
			}
		}
		else -> {
			item as PopularRecommend?
			if(item!=null){
				Analytics.getInstance().logEvent("new_drama_recommend", mapOf(Pair("click_type","show"),Pair("name", item.dramaTitle),Pair("id", item.dramaId)))
				RateDialog.show("new_popup", null)
				// Activities that are not AppCompatActivity get no task.
				if(activity is AppCompatActivity){
					// the task class is a suspend block created with a null continuation
					activity.lifecycleScope.launch(block = PopularRecommendTask(item, null) as suspend CoroutineScope.() -> Unit)
				}
			}
		}
	}
}
}
