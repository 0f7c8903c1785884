package unnamed

import androidx.media3.common.MediaItem

/** What RecommendPlayerManager last prepared on its player. */
class PlayInfo(val mediaItem: MediaItem)
