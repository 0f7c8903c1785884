package unnamed

import com.zenvovia.happy.look.net.entity.DramaInfoItem

/** One ranking of the Rank tab: its title and its dramas, best first. */
data class RankPlace(val name: String = "", val list: List<DramaInfoItem> = emptyList())
