package unnamed

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The Home tab's Recommend sub-tab: recommended dramas one per page, swiped up and down, each
 * playing its preview when it comes to rest. A tap on a title opens the drama
 * (MultiActionCallback 6).
 */
class RecommendFragment : BaseBindingFragment<RecommendTabBinding>() {
    @JvmField
    var hostContext: Context? = null

    val adapter: RecommendAdapter by lazy { LambdaDispatcher(this, 25).invoke() as RecommendAdapter }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostContext = context
    }

    override fun initView(binding: RecommendTabBinding) {
        adapter.onItemClick = MultiActionCallback(this, 6)
        binding.playPage.setAdapter(adapter)
        lifecycleScope.launch {
            val service = EntryPointResolver.get(requireContext(), ApiService::class.java).netService()
            val list = service.fetchRecommend(0, "recommend_tab").data?.list.orEmpty()
            val shown = this@RecommendFragment.binding ?: return@launch
            shown.loadingView.visibility = View.GONE
            adapter.setData(list)
            shown.playPage.post { shown.playPage.onPageScrollStateIdle(true) }
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.playPage?.onPageScrollStateIdle(true)
    }

    override fun onPause() {
        super.onPause()
        RecommendPlayerManager.lazyLock.value.pause()
    }

    override fun onBindingReady(binding: RecommendTabBinding?) {
        RecommendPlayerManager.lazyLock.value.release()
    }
}
