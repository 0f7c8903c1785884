/*
 * Searches by keyword through the network service and renders the outcome in the search activity.
 * A successful non-empty result resets each bean's types, fills the adapter, posts a
 * SearchScrollRunnable and publishes the first title as the keyword state.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication

import android.view.View
import com.zenvovia.happy.look.net.HttpResponse
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.search.SearchActivity
import com.shorts.wave.drama.ui.search.bean.SearchBean

internal suspend fun loadSearchResults(keyword: String, activity: SearchActivity) {
    val mService: NetService =
        EntryPointResolver.get(DramaApplication.getApp(), ApiService::class.java).netService()
    val mNetResult: HttpResponse<List<SearchBean>> = mService.search(keyword)
    // Success needs both a zero code and non-null data; the empty view is hidden before choosing
    // between the no-data state and the results.
    if (mNetResult.data != null && mNetResult.code == 0) {
        val data: List<SearchBean> = mNetResult.data!!
        activity.mBinding.emptyView.visibility = View.GONE
        if (data.isEmpty()) {
            activity.showSearchNoData()
        } else {
            data.forEach { bean ->
                bean.headType = 0
                bean.contentAttr = 0
            }
            activity.mAdapter.updateData(data, SearchMode.RESULT, keyword)
            activity.mBinding.recyclerView.post(
                SearchScrollRunnable(activity, 0)
            )
            AppHolder.getApplicationModel().keywordState.emit(data[0].title)
            Analytics.getInstance().logEvent("search_result_show")
        }
    }

    // Any non-zero code shows the empty view, even when data came back; a zero code with null data
    // changes nothing on screen.
    if (mNetResult.code != 0) {
        activity.mBinding.emptyView.visibility = View.VISIBLE
    }
}
