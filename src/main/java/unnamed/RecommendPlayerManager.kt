/*
 * Keeps one ExoPlayer and one SurfaceView and moves the surface between recommend layouts.
 * bindView maps a ViewBinding to a PlayerHolder, detaches the surface from the old holder and
 * resets its cover, then attaches the surface to the new container with subtitle styling and a tap
 * handler. play launches media setup on mainScope, and resumeIfPlaying starts a progress poller in
 * playbackScope. release cancels that poller, clears the media items and drops the holder and
 * item, but keeps player itself. playerView must be set before bindView adds it.
 */
package unnamed

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.CaptionStyleCompat
import android.view.SurfaceView
import androidx.viewbinding.ViewBinding
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class RecommendPlayerManager {
    var player: ExoPlayer? = null
    var playerView: SurfaceView? = null
    var currentHolder: PlayerHolder? = null // 当前绑定的holder
    var context: Context? = null
    var mediaItem: PlayMediaItem? = null
    var playInfo: PlayInfo? = null
    val mainScope = CoroutineScope(Dispatchers.Main + Job()) //主线程 + 生命周期管理
    val sceneName = "recommend_scene"

    // 绑定视图(不同类型的Holder)
    fun bindView(holder1: ViewBinding?) {
        // Bindings not listed map to null; if a holder is bound, null counts as a change, so the
        // old holder is cleared and nothing new is attached.
        val playerHolder = when (holder1) {
            is ItemRecommendDramaBinding -> PlayerHolder(
                root = holder1.rootLayout,
                container = holder1.playerView,
                subtitleView = holder1.SubtitleView,
                coverImage = holder1.coverIv,
                showCover = true
            )
            is DramaPreviewBinding -> PlayerHolder(
                root = holder1.rootCard,
                container = holder1.playerContainer,
                subtitleView = holder1.subtitleView,
                coverImage = holder1.coverImage,
                showCover = false
            )
            is DialogRecommendDramaBinding ->PlayerHolder(
                // 其他类型处理
                root = holder1.rootLayout,
                container = holder1.playerView,
                subtitleView= holder1.SubtitleView,
                coverImage = holder1.coverIv,
                true
            )
            else -> null
        }
        // An equal holder skips everything below, so the surface, styling and click listener stay
        // as they are.
        if (playerHolder != currentHolder) {
            // 移除旧视图
            currentHolder?.container?.removeAllViews()
            // 重置封面动画状态
            currentHolder?.coverImage?.apply {
                visibility = View.VISIBLE
                (tag as? AnimatorSet)?.let {
                    // The cover's tag may hold an AnimatorSet; it is cancelled before the scale
                    // reset below, so it cannot overwrite those values, and the tag is cleared so
                    // it is not cancelled twice.
                    it.cancel()
                    tag = null
                }
                scaleX = 1f
                scaleY = 1f
            }
            currentHolder = playerHolder
            // 修改可见性范围
            currentHolder?.container?.visibility = View.VISIBLE
            currentHolder?.coverImage?.visibility = View.VISIBLE
            currentHolder?.container?.apply {
                // 将playerView 装入
                removeAllViews()
                // The old container was emptied above, so playerView has no parent here and
                // addView accepts it.
                addView(playerView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
                // The container itself is also set to fill its parent, not only the surface inside
                // it.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height =ViewGroup.LayoutParams.MATCH_PARENT
            }
            currentHolder?.subtitleView?.apply {
                // Captions get a fixed 11sp size and white outlined text, with transparent
                // background, window and edge colours.
                setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                setStyle(CaptionStyleCompat(
                    Color.WHITE,
                    Color.TRANSPARENT,
                    Color.TRANSPARENT,
                    CaptionStyleCompat.EDGE_TYPE_OUTLINE,
                    Color.TRANSPARENT,
                    null
                ))
            }
            // 初始化点击交互
            currentHolder?.root?.setOnClickListener {
                AppLog2.log("RecommendMedia3ExoPlay","setOnClickListener Play Coin${player?.isPlaying ?: "null"}")
                // With no player a tap does nothing. While playing it pauses, then shows the
                // cover. While paused it shows the cover, then starts playback.
                if (player != null) {
                    if (player!!.isPlaying) {
                        player?.pause()
                        showCoverWithAnimation()
                    } else {
                        showCoverWithAnimation()
                        player?.play()
                    }
                }
            }
        }
    }
    // 暂停函数
    fun pause() {
        // Returns early only when a player exists and is not playing; with a null player the pause
        // call below is skipped too.
        if (player?.isPlaying == false) return
        player?.pause()
    }
    // 释放播放器资源
    fun release() {
        // Stops any progress pollers started by resumeIfPlaying; the scope stays usable.
        playbackScope.coroutineContext.cancelChildren()
        // 1. 清除播放列表
        (player as Player?)?.clearMediaItems()
        currentHolder?.container?.removeAllViews()
        // With no current holder, the next bindView treats any known binding as new and
        // re-attaches the surface.
        currentHolder = null
        mediaItem = null
        playInfo = null
        AppLog2.log("RecommendMedia3ExoPlay","releaseRes() called")
    }

    fun play(item : PlayMediaItem?, showCoverAnim : Boolean, scene:String ) {
        try {
            // 在主线程调用
            mainScope.launch(Dispatchers.Main) {
               // item must not be null, or the !! throws inside the coroutine.
               setupRecommendMedia(scene, item!!, showCoverAnim)
            }
        } catch (e: Exception) {
            Analytics.getInstance().logEvent("exoPlay_Exception", "recommend")
        }
    }

    // 单例管理
    companion object {
        /**
         * The shared instance is created on first access to lazyLock.value; SYNCHRONIZED makes
         * concurrent first callers get the same object.
         */
        val lazyLock = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RecommendPlayerManager()
        }

   val playbackProgressFlow = MutableStateFlow(PlaybackPosition(0, 0, 0))

        /**
         * Launches a poller only when the player exists, is ready and is playing. Each matching
         * call adds another poller, and release cancels them all.
         */
        fun resumeIfPlaying(hx: RecommendPlayerManager) {
            hx.player?.let { player ->
                if (player.playbackState == Player.STATE_READY && player.isPlaying) {
                    hx.playbackScope.launch {
                        // The poller gets the launched coroutine as its scope, so it runs as a
                        // child of playbackScope.
                        PlayerProgressPoller(player).poll(this)
                    }
                }
            }
        }
    }
    /**
     * release() cancels the running jobs in this scope. The scope stays usable, so
     * resumeIfPlaying can start polling again.
     */
    val playbackScope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Copies the current media item into a DetailItemForPlay, with an empty string and null in two
     * positions; returns null when no item is set.
     */
    fun buildDetailItem(): DetailItemForPlay? {
        var detailItem : DetailItemForPlay? = null
       mediaItem?.run{
           detailItem = DetailItemForPlay(drama_id,drama_title,drama_cover,chapter_id,"",
               chapters, chapter_index, play_url, null, chapter_desc,preview_end_time)
       }
        return detailItem
    }

}
