/*
 * Shows a three-column grid of dramas fed by HomeListViewModel. initView sets up the grid,
 * pull-to-refresh, load-more and retry controls, then starts loading on a background coroutine. It
 * observes the view model's list and load state to update the adapter and the loading and error
 * views. Item clicks and page selection reach the adapter through callbacks built with this
 * fragment, and openDramaDetail turns a drama item into a detail-page launch. onResume clears the
 * keep-screen-on flag on the host window and launches allocLauncher.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.detail.abtest.a.DramaDetailActivity
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class HomeFragment : BaseBindingFragment<HomeBinding>() {

    var pageIndex = 0
    /**
     * Set in onAttach and read in onResume to reach the host window; it stays null until the
     * fragment is attached.
     */
    var attachedContext: Context? = null
    val viewModel by viewModels<HomeListViewModel>()
    val concatAdapter = ConcatAdapter()
    /**
     * Shared by SpaceItemDecoration and GridLayoutManager, so the spacing and the column count
     * always agree.
     */
    val spanCount = 3
    /**
     * Created on first access, which is the onItemClick assignment in initView. The cast throws if
     * the dispatcher returns some other type.
     */
    val listAdapter by lazy { LambdaDispatcher(this, 11).invoke() as DramaListAdapter2 }
    val pageHelper = HomePageState()
    /**
     * The same holder is given to the fragment-side callback and to listAdapter.actionHolder, so
     * both work on one shared selection state.
     */
    val pageSelectionState: ActionCallbackHolder = ActionCallbackHolder()
    var spaceDecoration: SpaceItemDecoration? = null
    var autoPlayEnabled = false

    override fun initView(binding: HomeBinding) {
        Analytics.getInstance().logEvent("mian_page_show")

        // Shows the loading view and hides the error view until the first list emission decides
        // which one stays.
        binding.stateLayout.apply {
            loadingView.visibility = View.VISIBLE
            errorView.visibility = View.GONE
        }
        spaceDecoration = SpaceItemDecoration(spanCount)
        this.binding?.recyclerView?.addItemDecoration(spaceDecoration!!)

        this.binding?.recyclerView?.apply {
            layoutManager = GridLayoutManager(activity, spanCount, RecyclerView.VERTICAL, false).apply {
                // Per-position span sizes come from HomeSpanLookup, out of the spanCount total of
                // 3.
                spanSizeLookup = HomeSpanLookup(this@HomeFragment)
                setInitialPrefetchItemCount(20)
            }
        }


        this.binding?.recyclerView?.adapter = concatAdapter

        // Refresh and load-more each get their own RecommendClickCallback instance bound to this
        // fragment.
        this.binding?.refreshLayout?.setOnRefreshListener(RecommendClickCallback(this))
        this.binding?.refreshLayout?.setOnLoadMoreListener(RecommendClickCallback(this))
        // Content is blocked while refreshing but stays touchable during load-more.
        this.binding?.refreshLayout?.setDisableContentWhenRefresh(true)
        this.binding?.refreshLayout?.setDisableContentWhenLoading(false)

        this.binding?.refreshLayout?.setEnableOverScrollBounce(true)
        this.binding?.refreshLayout?.setEnableAutoLoadMore(true)
        this.binding?.recyclerView?.addOnScrollListener(HideOnScrollListener(this))

        this.binding?.stateLayout?.retryButton?.let {
            AppLaunchUtils.setOnSafeClickListener(it) {
                // autoRefresh starts a refresh animation and runs the refresh listener set above.
                this.binding?.refreshLayout?.autoRefresh()
            }
        }

        listAdapter.onItemClick = ItemClickListener2(this)

        pageSelectionState.callback = MultiActionCallback(this, 1)
        listAdapter.actionHolder = pageSelectionState

        // Runs in viewModelScope on Dispatchers.Default, so the load is not bound to the view
        // lifecycle. Results come back only through the LiveData observed below.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            viewModel.loadHomeData()
        }

        concatAdapter.addAdapter(listAdapter)
        viewModel.homeListLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.loadingView.visibility = View.GONE
            // The first emission always hides the loading view. An empty list, such as zero items
            // after a failed load, shows the error view with its retry button.
            binding.stateLayout.errorView.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            listAdapter.setData(it)
        }
        viewModel.loadState.observe(viewLifecycleOwner) {
            // Only state 1 ends the refresh animation; other values are ignored here.
            if (it == 0x1) {
                binding.refreshLayout.finishRefresh()
            }

        }

        // The cast to MainActivity throws if the host is another activity or null. The catch then
        // skips exposure tracking silently.
        try {
            this.binding?.let { bindingTemp ->
                val scope = lifecycleScope
                val mainActivity = activity as MainActivity
                val itemBannerBinding = bindingTemp
                // The fields must be set before start. start runs in lifecycleScope, so it is
                // cancelled with the fragment, and only when rootView is non-null.
                val exposureState = ExposureState(0)
                exposureState.scope = scope
                exposureState.activity = mainActivity
                exposureState.binding = itemBannerBinding
                exposureState.rootView = itemBannerBinding.rootLayout
                if (exposureState.rootView != null) {
                    scope.launch { exposureState.start() }
                }
            }
        } catch (_: Exception) {

        }

    }

    override fun onBindingReady(binding: HomeBinding?) {


    }


    /**
     * Does nothing when detached. The preview image is first_frame unless that is empty, in which
     * case drama_cover is used.
     */
    fun openDramaDetail(item: DramaInfoItem, openScene: String) {
        if (activity != null) {
            val detailItemForPlay = DetailItemForPlay(
                item.drama_id,
                item.drama_title,
                item.first_frame.ifEmpty { item.drama_cover },
                item.chapter_id,
                "",
                item.chapters,
                item.chapter_index,
                item.play_url
            )
            DramaDetailActivity.openDetailPage(activity as Activity, detailItemForPlay, openScene)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
    }

    override fun onResume() {
        super.onResume()
        (attachedContext as? FragmentActivity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Launched again on every resume, tied to the fragment's lifecycle.
        lifecycleScope.launch { allocLauncher() }
    }
}
