/*
 * Gives collect feedback: a known state shows a collected or uncollected toast, while a null state
 * shows the tip view for five seconds and then hides it.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.zenvovia.happy.look.R
import kotlinx.coroutines.delay

suspend inline fun showCollectTip(isCollect:Boolean?, collectTip: ActivityDetailBBinding?, collect: ImageView?) {
	if(isCollect!=null){
		collect?.let {
			if(isCollect){
				ToastUtils.showToast(it.context,it.context.getString(R.string.collected_tip))
			}else{
				ToastUtils.showToast(it.context,it.context.getString(R.string.uncollect_tip))
			}
		}
	}else{
		collectTip?.let {
			it.tipView.visibility = View.VISIBLE
			delay(5000L)
			it.tipView.visibility = View.GONE
		}
	}
}
