package unnamed

import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.launch

/**
 * Pull-to-refresh and load-more of the My List tab. Both lists come whole, so either one loads the
 * list again; the refresh layout's animation ends when the load has.
 */
class RefreshLoadMoreHandler(
    private val fragment: DramaListFragment,
    private val binding: FragmentListBinding,
) : OnRefreshListener, OnLoadMoreListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.lifecycleScope.launch {
            LoadDataTask(fragment, true).invoke(this)
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.lifecycleScope.launch {
            LoadDataTask(fragment, false).invoke(this)
            binding.refreshLayout.finishLoadMore()
        }
    }
}
