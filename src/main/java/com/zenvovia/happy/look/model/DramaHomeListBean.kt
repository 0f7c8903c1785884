package com.zenvovia.happy.look.model

import com.zenvovia.happy.look.net.entity.DramaInfoItem

/**
 * One row of the Home feed: the dramas of a section, its title, how it is drawn (dramaType:
 * RECOMMEND, HORIZONTAL, TOP3, HORIZONTAL_GRID or HIS) and a key unique within the feed.
 */
data class DramaHomeListBean(
    val list: List<DramaInfoItem>,
    val title: String,
    val dramaType: String,
    val key: String,
)
