/*
 * Fetches trending searches and fills the search screen's list with three header rows followed by
 * the returned items. On code 0 with data, it hides the error view, marks every item as content,
 * updates the adapter, posts a scroll, then emits the first title as the keyword. A non-zero code
 * shows the error view. Code 0 with null data changes nothing.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication

import android.view.View
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.search.SearchActivity
import com.shorts.wave.drama.ui.search.bean.SearchBean

import java.util.ArrayList

class SearchTrendingLoader(private val activity: SearchActivity) {
    suspend fun start() {
        val service = EntryPointResolver.get(DramaApplication.getApp(), ApiService::class.java).netService()
        val response = service.getSearchTrending()
        response.data?.takeIf { response.code == 0 }?.let { list ->
            Analytics.getInstance().logEvent("search_trending_show")
            activity.mBinding.errorView.visibility = View.GONE
            val modelList = ArrayList<SearchBean>()
            // header rows placed before the trending items
            modelList.add(SearchBean(headType = 3))
            modelList.add(SearchBean(headType = 4))
            modelList.add(SearchBean(headType = 1))
            // The items are modified in place before being added after the headers.
            list.forEach {
                it.headType = 0
                it.contentAttr = 4
            }
            modelList.addAll(list)
            activity.mAdapter.updateData(modelList, SearchMode.TRENDING, "")
            activity.mBinding.recyclerView.post(SearchScrollRunnable(activity, 2))
            // An empty list still shows the headers, but no keyword is emitted.
            list.takeIf { it.isNotEmpty() }?.let {
                AppHolder.getApplicationModel().keywordState.emit(list[0].title)
            }
        }?: response.takeIf { it.code != 0 }?.let {
            activity.mBinding.errorView.visibility = View.VISIBLE
        }
    }
}
