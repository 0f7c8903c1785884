/*
 * Turns one page of placement data into home-list sections on the view model. Labels are first
 * copied onto matching dramas. Page 1 then builds fixed sections from the first three placements,
 * adds typed sections from the rest and slots in history; later pages append only typed sections.
 * Each added section is also registered on the view model by name or fixed key. Finally the
 * builder posts the shared homeList, advances page, and either starts a HomeListLoader for the
 * next page or marks loading as finished.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.model.DramaHomeListBean
import com.zenvovia.happy.look.net.entity.PlacementInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 用来构建首页列表数据
 */
class HomeListBuilder(
    private val placementInfo: PlacementInfo,
    private val homeViewModel: HomeListViewModel,
) {

    suspend fun build() {
        //处理标签
        placementInfo.place_list.forEach {

            // Labels are applied only to placements flagged show_label. associateBy keeps the last
            // label when two share a drama_id, and dramas without a matching label keep whatever
            // label they had.
            if (it.show_label) {
                val labelMap = it.label_list.associateBy { it.drama_id }
                it.list.forEach {
                    labelMap[it.drama_id]?.let { label ->
                        it.label = label.label
                    }
                }
            }
        }


        // page is read here before it is incremented below, so 1 means this data is the first
        // page.
        val currentPage = homeViewModel.page
        val currentList = homeViewModel.homeList
        if (currentPage == 1) {
            if (placementInfo.place_list.size >= 1) {
                if (placementInfo.place_list[0].list.isNotEmpty()) {
                    //给第一个赋值
                    homeViewModel.registerSection(
                        "recommend",
                        placementInfo.place_list[0].list
                    )

                    // Inserted at index 0 rather than appended, so the recommend section leads
                    // even if the list already held entries.
                    currentList.add(
                        0, DramaHomeListBean(
                            placementInfo.place_list[0].list,
                            "",
                            "RECOMMEND",
                            "RECOMMEND"
                        )
                    )
                }
            }

            if (placementInfo.place_list.size >= 2) {
                if (placementInfo.place_list[1].list.isNotEmpty()) {
                    //给第二个赋值
                    homeViewModel.registerSection(
                        "top_shorts",
                        placementInfo.place_list[1].list
                    )

                    currentList.add(
                        DramaHomeListBean(
                            placementInfo.place_list[1].list,
                            placementInfo.place_list[1].name,
                            "HORIZONTAL",
                            "TOP_SHORT"
                        )
                    )
                }
            }

            if (placementInfo.place_list.size >= 3) {
                if (placementInfo.place_list[2].list.isNotEmpty()) {
                    //给第三个赋值
                    homeViewModel.registerSection(
                        "top",
                        placementInfo.place_list[2].list
                    )

                    currentList.add(
                        DramaHomeListBean(
                            placementInfo.place_list[2].list,
                            placementInfo.place_list[2].name,
                            "TOP3",
                            "TOP3"
                        )
                    )
                }
            }

            if (placementInfo.place_list.size >= 4) {
                for (i in 3 until placementInfo.place_list.size) {
                    if (placementInfo.place_list[i].type.isNotEmpty()) {
                        val data = placementInfo.place_list[i]
                        if (data.list.isNotEmpty()) {
                            // Placements from index 3 on become sections only when their type is
                            // grid_horizontal or horizontal; any other type is skipped. The index
                            // goes into the key, so a horizontal placement at index 4 gets
                            // HORIZONTAL_4.
                            when (placementInfo.place_list[i].type) {
                                "grid_horizontal" -> {
                                    //给grid赋值
                                    homeViewModel.registerSection(
                                        placementInfo.place_list[i].name,
                                        placementInfo.place_list[i].list
                                    )

                                    currentList.add(
                                        DramaHomeListBean(
                                            placementInfo.place_list[i].list,
                                            placementInfo.place_list[i].name,
                                            "HORIZONTAL_GRID",
                                            "HORIZONTAL_GRID_" + i
                                        )
                                    )
                                }

                                "horizontal" -> {
                                    //给horizontal赋值
                                    homeViewModel.registerSection(
                                        placementInfo.place_list[i].name,
                                        placementInfo.place_list[i].list
                                    )

                                    currentList.add(
                                        DramaHomeListBean(
                                            placementInfo.place_list[i].list,
                                            placementInfo.place_list[i].name,
                                            "HORIZONTAL",
                                            "HORIZONTAL_" + i
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }

            //添加历史记录
            if (placementInfo.place_list.size >= 3) {
                // History is inserted only when the third placement produced a section. Starting
                // from an empty list with the first three sections present, the order becomes
                // RECOMMEND, TOP_SHORT, HIS, TOP3, then the typed sections.
                if (placementInfo.place_list[2].list.isNotEmpty()) {
                    homeViewModel.loadHistory()?.let {
                        currentList.add(
                            2, DramaHomeListBean(
                                it,
                                DramaApplication.getApp().getString(R.string.history),
                                "HIS",
                                "HIS"
                            )
                        )
                    }
                }
            }


            homeViewModel.homeListLiveData.postValue(currentList)
            // The application-wide value gets a snapshot from toList(), so appends to homeList on
            // later pages do not change what was posted there.
            AppHolder.getApplicationModel().homeListData.postValue(currentList.toList())


        } else {
            //加载第2页之后
            if (placementInfo.place_list.isNotEmpty()) {

                //判断是否有历史记录
                val hasHistory = currentList.any { it.dramaType == "HIS" }
                // Each key uses the list size at the moment the section is added, plus the
                // placement index, minus one when a HIS section exists. Example: with 5 sections
                // including HIS, placement 0 gets HORIZONTAL_4; the list is now 6, so placement 1
                // gets 6 - 1 + 1, HORIZONTAL_6.
                for (i in placementInfo.place_list.indices) {
                    val item = placementInfo.place_list[i]
                    if (item.list.isNotEmpty()) {
                        when (item.type) {
                            "grid_horizontal" -> {
                                homeViewModel.registerSection(item.name, item.list)
                                currentList.add(
                                    DramaHomeListBean(
                                        item.list,
                                        item.name,
                                        "HORIZONTAL_GRID",
                                        if (hasHistory) "HORIZONTAL_GRID_" + (currentList.size - 1 + i) else "HORIZONTAL_GRID_" + (currentList.size + i)
                                    )
                                )
                            }

                            "horizontal" -> {
                                homeViewModel.registerSection(item.name, item.list)
                                currentList.add(
                                    DramaHomeListBean(
                                        item.list,
                                        item.name,
                                        "HORIZONTAL",
                                        if (hasHistory) "HORIZONTAL_" + (currentList.size - 1 + i) else "HORIZONTAL_" + (currentList.size + i)
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        val hasMore = placementInfo.is_more
        // page advances on every build, and the list is posted again, so page 1 posts it twice.
        homeViewModel.page++
        homeViewModel.homeListLiveData.postValue(currentList)
        if (hasMore) {
            // The incremented page is captured before launching, so the loader receives the number
            // as of this build.
            val loadPage = homeViewModel.page
            // The next page loads in viewModelScope on Dispatchers.Default, so it is cancelled
            // with the view model and build returns without waiting for it.
            homeViewModel.viewModelScope.launch(Dispatchers.Default) {
                val loader =
                    HomeListLoader(
                        homeViewModel,
                        loadPage,
                    )
                loader.load()
            }
        } else {
            // With no further pages, both the stored loadMoreState and the reported load state are
            // set to 1.
            homeViewModel.loadMoreState = 1
            homeViewModel.updateLoadState(1)
        }
    }
}
