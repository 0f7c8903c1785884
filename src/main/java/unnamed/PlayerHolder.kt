package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.media3.ui.SubtitleView
import com.zenvovia.happy.look.R

/**
 * The views of one page that RecommendPlayerManager plays a preview in: root (taps pause and
 * resume), container (receives the player's surface), the subtitles, the cover shown until the
 * video draws, and whether that page keeps its cover while paused (showCover).
 */
data class PlayerHolder(
    val root: View,
    val container: ViewGroup,
    val subtitleView: SubtitleView,
    val coverImage: ImageView,
    val showCover: Boolean,
) {
    /** The page's loading spinner (loading_view), if it has one. */
    val loadingView: View?
        get() = root.findViewById(R.id.loading_view)
}
