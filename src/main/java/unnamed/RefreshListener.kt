package unnamed

import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.launch

/**
 * Pull to refresh loads the first page again in place of the feed; pulling up at the last drama
 * loads the next page (fragment.loadState is the last page loaded).
 */
class RefreshListener(
    private val fragment: ShortVideoFragment,
    private val binding: ShortVideoFragmentBinding
) : OnRefreshListener, OnLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.loadState = 1
        fragment.lifecycleScope.launch(block = ListLoadCoroutine(1, fragment, ListResultHandler(binding, fragment, 3)))
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val page = fragment.loadState + 1
        val handler = ListResultHandler(binding, fragment, 4)
        fragment.lifecycleScope.launch(block = ListLoadCoroutine(page, fragment) { list ->
            // A failed page is asked for again on the next pull.
            if (list != null) fragment.loadState = page
            handler.invoke(list)
        })
    }
}
