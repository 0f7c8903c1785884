package unnamed

import android.view.View
import com.zenvovia.happy.look.R

/**
 * Shows the Rank tab after its rankings were fetched: their titles and the selected ranking's
 * top 20, or the empty message (tap to retry) when none came. kind 1 (a retry the user asked
 * for) keeps the ranking that was selected; otherwise the first is shown.
 */
class CollectResultCallback(
    private val binding: RankBinding,
    private val holder: CollectViewModelHolder,
    private val kind: Int,
) {
    fun onResult(loaded: Boolean) {
        val state = binding.stubEmptyOrLoadingLayout
        if (!loaded) {
            state.root.visibility = View.VISIBLE
            state.container.visibility = View.GONE
            state.messageText.visibility = View.VISIBLE
            state.messageText.setText(R.string.home_rank_empty)
            return
        }
        state.root.visibility = View.GONE
        val tabs = holder.viewModel.value.tabs
        val titles = holder.titleAdapter.value
        titles.titles.clear()
        titles.titles.addAll(tabs.map { it.name })
        titles.notifyDataSetChanged()
        val selected = if (kind == 1) holder.selectedTab.coerceIn(0, tabs.size - 1) else 0
        titles.onTitleSelected?.invoke(selected, tabs[selected].name)
    }
}
