package unnamed

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaEpisodeInfoForB

/**
 * One page of the detail pager: the episode it shows and, once its chapter info is fetched, the
 * address its video plays from.
 */
data class DetailPageData(val episode: DramaEpisodeInfoForB, var playUrl: String? = null) {
    /** The picture shown while the page's video is not on screen. */
    val cover: String
        get() = episode.chapter_cover.ifEmpty { episode.first_frame }
}
