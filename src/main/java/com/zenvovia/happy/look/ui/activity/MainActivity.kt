package com.zenvovia.happy.look.ui.activity

import android.view.ViewGroup
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.ui.base.BaseActivity
import kotlinx.coroutines.launch
import unnamed.ActivityMainBinding
import unnamed.ActivityViewModelFactoryProvider
import unnamed.AsyncCheckLauncher
import unnamed.BackPressHandler
import unnamed.BaseUtils
import unnamed.DailyResetTask
import unnamed.DispatchLambda
import unnamed.DramaListFragment
import unnamed.DramaQueryLambda
import unnamed.HomeFragment2
import unnamed.InitTaskViewModelSuspend
import unnamed.MainActivityCollector
import unnamed.MainActivityIdleHandler
import unnamed.HistoryThumbHolder
import unnamed.MainLifecycleCoroutine
import unnamed.MainPagerAdapter
import unnamed.MainTabClickListener
import unnamed.MainViewModel
import unnamed.NextShowHolder
import unnamed.ProviderDispatcher
import unnamed.RatingSourceHolder
import unnamed.RewardFragment
import unnamed.ShortVideoFragment
import unnamed.TabInfo
import unnamed.TaskViewModel

/**
 * The main screen: four bottom tabs (Home, Shorts, My List, Rewards), each a page of
 * mBinding.viewPager. It routes deep links (DeepLinkHandler through the app model), runs the
 * start-up dialog queue, and asks before leaving on back (BackPressHandler).
 */
class MainActivity : BaseActivity() {

    lateinit var mBinding: ActivityMainBinding

    /** The pages, in bottom-bar order. */
    lateinit var mTabInfoList: List<TabInfo>

    val viewModelDelegate: Lazy<MainViewModel> =
        ViewModelLazy(
            MainViewModel::class,
            { viewModelStore },
            @Suppress("UNCHECKED_CAST") (ActivityViewModelFactoryProvider(this) as () -> ViewModelProvider.Factory),
        )

    val mViewModel: MainViewModel
        get() = viewModelDelegate.value

    /** The app's task (rewards) view model, refreshed once start-up has finished. */
    val mTaskViewModel: TaskViewModel by lazy { ProviderDispatcher(14).invoke() as TaskViewModel }

    /** The rate-us check of the dialog queue. */
    private val dialogCheck = AsyncCheckLauncher().apply { repo = RatingSourceHolder() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mTabInfoList = listOf(
            TabInfo(getString(R.string.main_tab_home), "Home", HomeFragment2::class.java),
            TabInfo(getString(R.string.main_tab_shorts), "Shorts", ShortVideoFragment::class.java),
            TabInfo(getString(R.string.main_tab_my_list), "MyList", DramaListFragment::class.java),
            TabInfo(getString(R.string.main_tab_rewards), "Rewards", RewardFragment::class.java),
        )
        val pager = mBinding.viewPager
        pager.isUserInputEnabled = false
        pager.adapter = MainPagerAdapter(mTabInfoList, this)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mBinding.tabs.forEachIndexed { index, tab -> tab.isSelected = index == position }
            }
        })
        mBinding.tabs.forEachIndexed { index, tab -> tab.setOnClickListener(MainTabClickListener(this, index, 0)) }
        mBinding.tabs[0].isSelected = true

        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 1))

        // The start-up dialog queue: "next_show" / "drama_back" arrive through the live data.
        NextShowHolder.listener = DramaQueryLambda(17)
        AsyncCheckLauncher.liveData.observe(this) { step ->
            if (step is String) {
                DispatchLambda(8, this, dialogCheck).invoke(step)
            }
        }

        lifecycleScope.launch { MainActivityCollector(this@MainActivity).invoke(this) }
        lifecycleScope.launch { MainLifecycleCoroutine(this@MainActivity).run() }
        lifecycleScope.launch { InitTaskViewModelSuspend(this@MainActivity).invoke(this) }
        // The continue-watching thumbnail over the bottom bar, kept on the latest drama watched.
        HistoryThumbHolder.attach(this, findViewById<ViewGroup>(android.R.id.content)!!)
        Looper.myQueue().addIdleHandler(MainActivityIdleHandler(this))
        DailyResetTask(this).run()

        handleLink(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleLink(intent)
    }

    /** Switches to the tab at index as a tap on it would. */
    fun jumpToIndexPage(index: Int) {
        mBinding.tabs.getOrNull(index)?.performClick()
    }

    /** A launch:// link in the intent (widgets, the app's links) goes to the app model. */
    private fun handleLink(intent: Intent?) {
        val link = intent?.dataString ?: return
        BaseUtils.handleWidgetLink(link, "MainActivity")
    }

    companion object
}
