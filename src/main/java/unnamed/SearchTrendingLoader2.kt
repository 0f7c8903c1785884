/*
 * Fetches trending searches and, when the response has code 0 and data, shows them in the
 * activity's adapter in TRENDING mode behind a header item, scrolls to the top and logs an
 * analytics event. A non-zero code shows the error view instead, and code 0 with null data changes
 * nothing on screen.
 */
package unnamed

import android.view.View
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.search.SearchActivity
import com.shorts.wave.drama.ui.search.bean.SearchBean

class SearchTrendingLoader2(private val activity: SearchActivity) {
    suspend operator fun invoke() {
        // Resolve the NetService provider through the injection entry point
        val apiService: NetService =
            EntryPointResolver.get(DramaApplication.getApp(), ApiService::class.java).netService()
        val response = apiService.getSearchTrending()
        if (response.getData() != null && response.code == 0) {
            response.getData()?.let { dataSource ->
                val trending: MutableList<SearchBean> = ArrayList<SearchBean>()
                // The fetched beans are changed in place before they are appended, so dataSource
                // itself carries the new values.
                for (bean in dataSource) {
                    bean.headType = 0
                    bean.contentAttr = 2
                }
                // A title header (headType 2) goes first. Every item is marked contentAttr 2, and
                // the fetched entries get headType 0.
                trending.add(SearchBean(headType = 2, contentAttr = 2))

                // Example: three fetched entries give a list of four, with the header at index 0.
                trending.addAll(dataSource)
                activity.mAdapter.updateData(
                    trending, SearchMode.TRENDING, ""
                )
                // Posting runs the scroll on a later main-thread pass rather than during the
                // adapter update.
                activity.mBinding.recyclerView.post(Runnable {
                    activity.mBinding.recyclerView.scrollToPosition(0)
                })
                Analytics.getInstance().logEvent("search_no_result_show")
            }
        }

        // This check is independent of the data check above, so an error code shows the error view
        // even when data is present.
        if (response.code != 0) {
            activity.mBinding.errorView.setVisibility(View.VISIBLE)
        }
    }
}
