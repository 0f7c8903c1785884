/*
 * Hosts the short-video feed: a paging player view inside a refresh layout, driven by the shared
 * PlayerController. initView gives the pager and the controller their page listeners, starts the
 * first list load, sets up refresh and load-more, and launches the lifecycle-scoped collectors.
 * onResume and onPause toggle the resumed flag, playback and the controller's playState (0 on
 * resume, 4 on pause). onDestroy releases the pager and the controller before the base cleanup.
 */
package unnamed

import android.view.View
import android.view.WindowManager
import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import kotlinx.coroutines.launch

class ShortVideoFragment : BaseBindingFragment<ShortVideoFragmentBinding>() {
    val TAG = "ShortVideoFragment"
    var loadState = 1
    var currentIndex = 0
    var playerController: PlayerController? = null
    var resumed = false
    lateinit var mContext: FragmentActivity
    val dramaList: MutableList<DramaInfoItem> = ArrayList()
    @JvmField var countOfSwipeNext = 0

    /**
     * Uses a 30000 ms window; its time provider is a DeferredAction of kind 3 for this fragment.
     */
    val debouncer = Debouncer(
        job = DebounceClock(),
        windowMs = 30000L,
        timeProvider = DeferredAction(this, 3)
    )

    companion object {
        @JvmStatic
        fun launchDelayed(
            fragment: ShortVideoFragment,
            delayMs: Int,
            block: (Any?) -> Unit,
            flags: Int
        ) {
            // Only bit 1 of flags chooses the delay argument. With flags 2, as initView passes, 2
            // and 1 is 0, so delay is 1; with flags 1 or 3 it is 0.
            val delay = if ((flags and 1) != 0) 0 else 1
            fragment.lifecycleScope.launch(block = ListLoadCoroutine(delay, fragment, block))
        }
    }

    override fun onBindingReady(binding: ShortVideoFragmentBinding?) { }

    override fun initView(mBinding: ShortVideoFragmentBinding) {
        playerController = PlayerController.lazyInstance.value

        // Before the first load, the refresh stub's container is shown and its root layout hidden.
        val guide = mBinding.refreshStub
        guide.container.setVisibility(View.VISIBLE)
        guide.rootLayout.setVisibility(View.GONE)

        mBinding.playPage.setonPageSelectedListener(DramaDetailAdListener(this))
        // The pager and the controller each get their own DramaDetailAdListener instance.
        playerController?.pageListener = DramaDetailAdListener(this)

        loadState = 1
        // loadState is reset to 1 just before this first load.
        launchDelayed(this, 0, FragmentBindingCallback(this, mBinding, 2), 2)

        val refreshLoadMoreListener = RefreshListener(this, mBinding)
        mBinding.refreshLayout.apply {
            setOnLoadMoreListener(refreshLoadMoreListener)
            // Load-more and refresh use separate RefreshListener instances built from the same
            // fragment and binding.
            setOnRefreshListener(RefreshListener(this@ShortVideoFragment, mBinding))
            setDisableContentWhenRefresh(true)
            setDisableContentWhenLoading(true)
            setEnableOverScrollBounce(true)
            setEnableScrollContentWhenLoaded(false)
        }

        lifecycleScope.launch(block = DispatcherLifecycleOwner(this, mBinding))

        lifecycleScope.launch(block = ObserveSharedFlowSuspend(mBinding, this))

        lifecycleScope.launch(block = AppFlowCollector(this))

        AppLaunchUtils.setOnSafeClickListener(guide.stubTvRefreshView, FragmentBindingCallback(this, mBinding, 0))
        lifecycleScope.launch(block = RepeatOnResumedCoroutine(this, mBinding))
        lifecycleScope.launch(block = ViewModelFlowCollector(this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mContext is lateinit and set only here, so onResume depends on onAttach having run
        // first. The cast requires the host to be a FragmentActivity.
        mContext = context as FragmentActivity
    }

    override fun onDestroy() {
        // If the binding is already null, the pager release is skipped.
        binding?.playPage?.release()
        playerController?.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        Log.d(TAG, "onPause: ")
        playerController?.pause()
        playerController?.playState = 4
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        Log.d(TAG, "onResume: ")
        // With no controller, playback is untouched, but the keep-screen-on flag and the show
        // event still apply.
        if (playerController != null) {
            playerController?.playState = 0
            playerController?.apply {
                active = true
                resume()
            }
        }
        // The screen stays on, set on the host window on every resume.
        mContext.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        Analytics.getInstance().logEvent("short_page_show")
    }
}
