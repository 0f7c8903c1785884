package unnamed

import android.content.Context
import android.view.View
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem

/** What a player page does when one of its episodes is picked. */
object PlayPageHelper {
    /**
     * item was picked and is loading in container: with animate the container fades in, with
     * report the start of the load is logged.
     */
    @JvmStatic
    fun onItemSelected(context: Context, item: PlayMediaItem, container: View, animate: Boolean, report: Boolean) {
        if (animate) {
            container.alpha = 0f
            container.animate().alpha(1f).setDuration(300L).start()
        }
        if (report) {
            Analytics.getInstance().logEvent(
                "drama_play_start_load",
                mapOf("from" to "short", "drama_id" to item.drama_id, "chapter_id" to item.chapter_id)
            )
        }
    }
}
