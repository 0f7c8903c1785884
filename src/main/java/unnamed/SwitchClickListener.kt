/*
 * Handles one view click in one of five ways chosen by case, casting orc, payload and extra to
 * what that case needs: toggling an item, resuming the last played chapter, finishing onboarding
 * into a drama page, resuming the recommend dialog's drama, or pinning a widget. Four of them can
 * launch a suspend task on a lifecycleScope, which ends with that lifecycle. Any other case value
 * does nothing.
 */
package unnamed

import kotlin.jvm.internal.Ref

import android.app.TaskStackBuilder
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.ui.detail.recommend.bean.TopNResponse
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import com.zenvovia.happy.look.ui.onboarding.ObBoardingActivity
import com.zenvovia.happy.look.ui.widget.WidgetActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The task classes launched below are suspend blocks created with a null continuation.
class SwitchClickListener(val orc: Any?, val payload: Any?, val case: Int, val extra: Any?): View.OnClickListener {
override fun onClick(view: View?) {
	when(case){
		0-> {
			// The negated checked flag is passed to the task as the new state.
			val toggled=!(orc as ToggleItem).checked
			(payload as ToggleController).lifecycleOwner.lifecycleScope.launch(
				block = ToggleTask(payload,orc,toggled,extra as ToggleView,null) as suspend CoroutineScope.() -> Unit)
		}
		1->{
			run {
				// Takes the newest replayed play item; with none, the return leaves onClick
				// itself, since run is inline.
				val current=AppHolder.getApplicationModel().playItemFlow.replayCache.lastOrNull()
				if(current==null)return
				val playMediaItem=PlayMediaItem(current.drama_id,current.drama_title,current.drama_cover,"",current.chapter_id,current.chapter_name,current.chapters,current.chapter_index,current.play_url,ArrayList(),0,ArrayList(),current.description,0)
				(orc as ResumePlayPrompt).activity.let {
					// Only an AppCompatActivity has lifecycleScope here, so other activities
					// ignore the click.
					if(it is AppCompatActivity){
						it.lifecycleScope.launch(
							block = ResumePlayTask(playMediaItem,payload as Ref.BooleanRef,orc,extra as ResumePlayView,current,null) as suspend CoroutineScope.() -> Unit)
					}
				}
			}
		}
		2->{
			val activity = orc as ObBoardingActivity
			val preference = payload as String
			activity.lifecycleScope.launch(block = GenderUpdateTask(preference) as suspend CoroutineScope.() -> Unit)
			BaseUtils.setProfileProperty("onboarding_drama_preference", preference)
			Analytics.getInstance().logEvent("onboarding_continue")
			val info=extra as DramaInfoItem
			// The cover falls back to drama_cover when first_frame is empty, and chapter_name is
			// passed empty.
			val itemForPlay= DetailItemForPlay(info.drama_id,info.drama_title,info.first_frame.ifEmpty { info.drama_cover },info.chapter_id,"",info.chapters,info.chapter_index,info.play_url)
			// MainActivity sits below the detail page in the new stack, so Back from the detail
			// page reaches the main screen.
			val taskStackBuilder = TaskStackBuilder.create(activity)
			taskStackBuilder.addNextIntent(Intent(activity, MainActivity::class.java))
			itemForPlay.from = "onBoarding"
			val itForB=Intent(activity, DramaDetailActivityForB::class.java).putExtra("key_extra__drama_info_item",itemForPlay)
			itForB.putExtra("from","onBoarding")
			Analytics.getInstance().logEvent("drama_page_show", "onBoarding")
			taskStackBuilder.addNextIntent(itForB)
			taskStackBuilder.startActivities()
			// Onboarding ends only after the new stack has been started.
			activity.finishOnboarding()
		}
		3->{
			// The item the recommend player plays: the dialog's current drama.
			val current=(orc as RecommendCarouselAdapter).dramaList.getOrNull(orc.currentIndex) as TopNResponse?
			if(current==null)return
			val playMediaItem=PlayMediaItem(current.dramaId,current.dramaTitle,current.dramaCover,"",current.chapterId,"",current.chapters,current.chapterIndex,"",ArrayList(),0,ArrayList(),"",0)
			orc.detailActivity.let {
				// A finishing or destroyed activity gets no task, though CollectManager.enabled is
				// still set.
				if(!it.isFinishing && !it.isDestroyed){
					it.lifecycleScope.launch(
						block = DetailResumeTask(playMediaItem,payload as Ref.BooleanRef,orc,extra as RecommendDialogBinding,null) as suspend CoroutineScope.() -> Unit)
				}
			}
			// Reached only when the dialog has a current drama, because the early return skips it.
			CollectManager.enabled = true
		}
		4->{
			// The option list must follow the pager's page order, and a current page beyond the
			// list throws IndexOutOfBoundsException.
			val option=(payload as WidgetActivityBinding).let {
				(orc as ArrayList<WidgetOption>)[it.viewPager.currentItem]
			}
			WidgetUtils.requestPinWidget(extra as WidgetActivity,option.widgetName)
			Analytics.getInstance().logEvent("widgets_add_click",option.widgetName)
		}
		else-> {
			// The AppLovin-internal kind is kept in SwitchClickListenerLibraryParts.kt.
		}
	}
}
}
