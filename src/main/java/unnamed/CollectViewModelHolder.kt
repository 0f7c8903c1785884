package unnamed

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

/**
 * The Home tab's Rank sub-tab: a strip of ranking titles over the selected ranking's top 20.
 * Picking a title runs MultiActionCallback 5; when nothing could be loaded, a tap on the empty
 * message loads again (ClickHandler 5).
 */
class CollectViewModelHolder : BaseBindingFragment<RankBinding>() {
    @JvmField
    val viewModel: Lazy<CollectViewModel> = viewModels<CollectViewModel>()

    @JvmField
    val titleAdapter: Lazy<RankTitleAdapter> = lazy { RankTitleAdapter(requireContext()) }

    @JvmField
    val rankAdapter: Lazy<RankAdapter> = lazy { RankAdapter(requireActivity()) }

    /** The ranking shown. */
    @JvmField
    var selectedTab = 0

    val rankBinding: RankBinding?
        get() = binding

    override fun initView(binding: RankBinding) {
        binding.rankTitleRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rankTitleRecyclerView.adapter = titleAdapter.value
        binding.rankBodyRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.rankBodyRecyclerView.adapter = rankAdapter.value
        titleAdapter.value.onTitleSelected = MultiActionCallback(this, 5)

        val state = binding.stubEmptyOrLoadingLayout
        state.root.visibility = View.VISIBLE
        state.container.visibility = View.VISIBLE
        state.messageText.visibility = View.GONE
        state.root.setOnClickListener(ClickHandler(5, this, binding))

        lifecycleScope.launch {
            viewModel.value.collect(CollectResultCallback(binding, this@CollectViewModelHolder, 0))
        }
    }

    override fun onBindingReady(binding: RankBinding?) {
    }
}
