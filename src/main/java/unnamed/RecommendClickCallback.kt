package unnamed

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zenvovia.happy.look.model.DramaHomeListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Pull-to-refresh and load-more of the Home feed. A refresh loads the feed again from page 1;
 * the following pages come in one after another by themselves, so a load-more only waits for
 * the next rows (or closes at once when no page follows).
 */
class RecommendClickCallback(private val fragment: HomeFragment) : OnRefreshListener, OnLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            viewModel.loadHomeData()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val viewModel = fragment.viewModel
        if (viewModel.loadMoreState == 1) {
            refreshLayout.finishLoadMore()
            return
        }
        val shown = viewModel.homeList.size
        viewModel.homeListLiveData.observe(fragment.viewLifecycleOwner, object : Observer<MutableList<DramaHomeListBean>> {
            override fun onChanged(value: MutableList<DramaHomeListBean>) {
                if (value.size != shown || viewModel.loadMoreState == 1) {
                    viewModel.homeListLiveData.removeObserver(this)
                    refreshLayout.finishLoadMore()
                }
            }
        })
    }
}
