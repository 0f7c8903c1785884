/*
 * Builds the home screen: initView logs a page event, attaches an immersion bar, links a
 * non-swipeable ViewPager2 to a CommonNavigator tab indicator, picks the starting tab from an
 * experiment variant and the stored first-launch time, starts flow collection and sets click
 * handlers. The navigator uses the context stored in onAttach, so initView must run after attach;
 * onPause cancels the shared show job.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.hjq.permissions.ActivityStarter
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.ui.activity.SettingActivity
import com.tencent.mmkv.MMKV
import java.util.Calendar
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class HomeFragment2 : BaseBindingFragment<PlaybackCallback>() {
    /**
     * Built on first access by the dispatcher lambda; the same list feeds the pager adapter.
     */
    @JvmField
    val tabList: Lazy<List<TabInfo>> = lazy { LambdaDispatcher(this, 18).invoke() as List<TabInfo> }

    @JvmField
    var attachedContext: Context? = null

    public override fun initView(mBinding: PlaybackCallback) {
        Analytics.getInstance().logEvent("mian_page_show")

        // Attach the immersion bar through a helper fragment in the child fragment manager
        val retriever = BarRetrieverHolder.instance
        if (activity == null) {
            throw NullPointerException("fragment.getActivity() is null")
        }
        // The tag joins the retriever tag, the class name and this instance's identity hash, so
        // each fragment instance gets its own bar fragment.
        val tag = StringBuilder(retriever.tag + HomeFragment2::class.java.name)
            .append(System.identityHashCode(this))
            .append(".tag.notOnly.")
            .toString()
        val barFragment = retriever.getBarFragment(childFragmentManager, tag)
        // A delegate is created only once per bar fragment, so a reused bar fragment keeps its
        // existing bar.
        if (barFragment.delegate == null) {
            barFragment.delegate = BarDelegate(this)
        }
        val immersionBar = barFragment.delegate.bar
        immersionBar.titleBar(mBinding.topBar)
        immersionBar.init()

        val it: ViewPager2 = mBinding.viewPager
        // Swiping is disabled, so pages change only through code such as setCurrentItem.
        it.setUserInputEnabled(false)
        it.setAdapter(MainPagerAdapter(tabList.value, this))


        CommonNavigator(attachedContext).let { navigator ->
            navigator.setAdapter(NavigatorAdapter(this, mBinding))
            navigator.setAdjustMode(false)
            mBinding.tabIndicator.navigator = navigator
            it.registerOnPageChangeCallback(PageChangeListener(navigator))
        }

        // From the day after the first launch, open on the second tab
        val homeTabStyle = ExperimentConfig.getVariant(ShortsExperimentKeys.home_tab_style_0811)
        if ("home_default_tile" == homeTabStyle) {
            val lastShownTimestamp = MMKV.defaultMMKV()
                .getLong("sp_first_launched_ts", 0L)
            if (lastShownTimestamp != 0L) {
                //说明不是第一次
                val lastShowDay = Calendar.getInstance()
                lastShowDay.timeInMillis = lastShownTimestamp
                lastShowDay.set(Calendar.HOUR_OF_DAY, 0)
                lastShowDay.set(Calendar.MINUTE, 0)
                lastShowDay.set(Calendar.SECOND, 0)
                lastShowDay.set(Calendar.MILLISECOND, 0)
                // Example: a first launch at 14:30 on day D is truncated to 00:00 of D, and adding
                // one day gives 00:00 of D+1. From then on tab 1 is selected; earlier, still on
                // day D, tab 0 stays.
                lastShowDay.add(Calendar.DAY_OF_YEAR, 1)
                if (System.currentTimeMillis() >= lastShowDay.getTimeInMillis()) {
                    it.setCurrentItem(1)
                } else {
                    it.setCurrentItem(0)
                }
            } else {
                // A stored value of 0 means no first-launch time was saved, so the first tab is
                // used.
                it.setCurrentItem(0)
            }
        } else {
            it.setCurrentItem(0)
        }


        // Collection runs in the fragment's lifecycleScope, so it is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch {
            FlowCollectTask(this@HomeFragment2, mBinding).run()
        }

        val currentBinding = binding
        // Uses the nullable binding property; if it is null, no marquee listener is set.
        currentBinding?.marqueeView?.setOnItemClickListener(HomeItemClickListener(this))
        mBinding.rewardLayout.visibility = View.VISIBLE


        mBinding.rewardButton.setOnClickListener(RewardEntryClickListener(this))

        mBinding.rewardButton.setImageResource(R.drawable.ic_bottom_bar_reward_unchoose)
        mBinding.settingButton.setOnClickListener {
            startActivitySafely(ActivityStarter(this, 25), Intent(requireContext(), SettingActivity::class.java))
        }
    }

    public override fun onBindingReady(binding: PlaybackCallback?) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun onPause() {
        super.onPause()
        // A pending show job is cancelled when the fragment pauses, so it does not keep running
        // while the page is in the background.
        val job = NextShowHolder.showJob
        if (job != null && job.isActive) {
            job.cancel(null)
        }
    }
}
