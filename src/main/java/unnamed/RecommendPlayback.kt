package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.SurfaceView
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.Job

/**
 * Creates the preview player and the surface it draws on, once. The player loops its item;
 * when the video starts, the page's loading spinner goes and the progress poller starts (once).
 */
fun RecommendPlayerManager.initPlayer(context: Context) {
    if (player != null) {
        return
    }
    val appContext = context.applicationContext
    this.context = appContext
    val exo = ExoPlayer.Builder(appContext).build()
    exo.repeatMode = Player.REPEAT_MODE_ONE
    exo.addListener(object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                currentHolder?.loadingView?.visibility = View.GONE
                // One poller at a time: it keeps polling through pauses until release().
                if (playbackScope.coroutineContext[Job]?.children?.none() != false) {
                    RecommendPlayerManager.resumeIfPlaying(this@initPlayer)
                }
            }
        }

        override fun onRenderedFirstFrame() {
            currentHolder?.coverImage?.visibility = View.GONE
        }
    })
    val surface = SurfaceView(appContext)
    exo.setVideoSurfaceView(surface)
    player = exo
    playerView = surface
}

/**
 * Plays mediaItem: a different item (or forceSwitchPlayer) is prepared from its start; the same
 * item goes on where it is.
 */
fun RecommendPlayerManager.playerPrepare(mediaItem: MediaItem, forceSwitchPlayer: Boolean) {
    val exo = player ?: return
    val current = exo.currentMediaItem?.localConfiguration?.uri
    if (forceSwitchPlayer || current != mediaItem.localConfiguration?.uri) {
        try {
            exo.setMediaItem(mediaItem)
        } catch (e: IllegalStateException) {
            // The HLS module is not in the build: the stream is read as a plain media file.
            exo.setMediaItem(mediaItem.buildUpon().setMimeType(null).build())
        }
        exo.prepare()
    }
    exo.playWhenReady = true
    playInfo = PlayInfo(mediaItem)
}

/**
 * Shows the current page's cover with a short pulse (stored in its tag so a rebind can cancel
 * it); once the pulse ends the cover goes again if the preview is playing.
 */
fun RecommendPlayerManager.showCoverWithAnimation() {
    val cover = currentHolder?.coverImage ?: return
    (cover.tag as? AnimatorSet)?.cancel()
    cover.visibility = View.VISIBLE
    val pulse = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(cover, View.SCALE_X, 1f, 1.05f, 1f),
            ObjectAnimator.ofFloat(cover, View.SCALE_Y, 1f, 1.05f, 1f),
        )
        duration = 300L
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                cover.tag = null
                if (player?.isPlaying == true) {
                    cover.visibility = View.GONE
                }
            }
        })
    }
    cover.tag = pulse
    pulse.start()
}
