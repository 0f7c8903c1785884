/*
 * Reloads the episode table data, rebinds the episode adapter, moves the selection highlight to
 * the current episode, then shows the episode layout scrolled to that episode.
 */
package unnamed

import android.view.View
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB

suspend fun refreshEpisodesCoroutine(mActivity: DramaDetailActivityForB) {
    mActivity.refreshTableData()

    mActivity.mEpisodeAdapter.setData(mActivity.mEpisodeList)
    val episodeAdapter = mActivity.mEpisodeAdapter
    val episodeIndex = mActivity.currentEpisodeIndex
    // redraw the previously selected item and the newly selected one
    episodeAdapter.notifyItemChanged(episodeAdapter.selectedPosition)
    // For example, moving from 2 to 5 redraws rows 2 and 5; assigning first would redraw row 5
    // twice and leave row 2 highlighted.
    episodeAdapter.selectedPosition = episodeIndex
    episodeAdapter.notifyItemChanged(episodeIndex)
    mActivity.mBinding.episodeLayout.visibility = View.VISIBLE
    mActivity.mBinding.episodeRecyclerView.scrollToPosition(mActivity.currentEpisodeIndex)
}
