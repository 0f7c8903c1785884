/*
 * Publishes a media item to the application model's play item flow.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem

suspend fun PlayMediaCollector(mediaItem: PlayMediaItem) {
    AppHolder.getApplicationModel().playItemFlow.emit(mediaItem)
}
