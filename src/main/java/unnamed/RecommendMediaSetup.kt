/*
 * Builds an HLS media item for the recommend player, attaching the first sublist entry as a
 * default English WebVTT subtitle when one exists. It then shows the loading and cover views, logs
 * a start-load event and calls playerPrepare on the main thread.
 */
package unnamed

import android.net.Uri
import android.view.View

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes

import com.zenvovia.happy.look.ui.media3play.PlayMediaItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RecommendPlayerManager.setupRecommendMedia(
    itemView: String,
    mediaItem: PlayMediaItem,
    forceSwitchPlayer: Boolean
) {
    // The manager keeps the incoming item before the local mediaItem below shadows this name.
    this.mediaItem = mediaItem
    val url = "https://api.app.example/" + mediaItem.play_url

    val song = mediaItem.sublist
    val mediaItem = if (!song.isNullOrEmpty()) {
        // Only the first sublist entry becomes a subtitle; any later entries are ignored.
        val song_item = song[0]
        val subtitleText = song_item.url
        AppLog2.log(
            "RecommendMedia3ExoPlay",
            "setMediaItem() called with: subtitleUrl = $subtitleText"
        )
        //外挂字幕
        val subtitle: MediaItem.SubtitleConfiguration = MediaItem.SubtitleConfiguration.Builder(
            Uri.parse(subtitleText)
        ).setMimeType(MimeTypes.TEXT_VTT).setLanguage("en").setSelectionFlags(C.SELECTION_FLAG_DEFAULT).build()
        MediaItem.Builder().setUri(url)
            .setSubtitleConfigurations(listOf(subtitle))
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .build()
    } else {
        MediaItem.Builder().setUri(url).setMimeType(MimeTypes.APPLICATION_M3U8).build()
    }
    // With no currentHolder, both visibility changes are skipped.
    currentHolder?.loadingView?.visibility = View.VISIBLE

    currentHolder?.coverImage?.visibility = View.VISIBLE

    val playMediaItem = mediaItem
    val eventMap = mapOf("from" to "back_recommend")
    Analytics.getInstance().logEvent("drama_play_start_load", eventMap)
    // Only the prepare step switches to Dispatchers.Main; the item is built in the caller's
    // context.
    withContext(Dispatchers.Main) {
        playerPrepare(playMediaItem, forceSwitchPlayer)
    }
}
