package unnamed

import com.zenvovia.happy.look.DramaApplication
import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The detail page's player: one Media3 ExoPlayer that plays the selected episode, the time
 * actually watched, and the saving of that time to the watch history.
 */
class PlayerViewModel : ViewModel() {
    var player: ExoPlayer? = null

    /** The episode the player holds, null before the first one. */
    var currentMediaItem: DetailItemForPlay? = null

    /** The pager position of [currentMediaItem]. */
    var activePosition: Int = 0

    /** Next-chapter preload: 0 none, 1 running, 2 done, 3 dropped (the page changed). */
    var preLoadState: Int = 0

    /** Whether the episode the player holds was unlocked (stored with its watched row). */
    var currentUnlocked: Boolean = true

    private var progressJob: Job? = null

    // Watch time not reported yet: the time of earlier plays plus the running one.
    private var playedMs = 0L
    private var playingSince = 0L

    // Reports run one at a time, so saveWatchTime always saves the record its report was made for.
    private val reportMutex = Mutex()
    private var reporting: WatchRecord? = null

    private class WatchRecord(
        val item: DetailItemForPlay,
        val unlocked: Boolean,
        val positionMs: Long,
        val durationMs: Long
    )

    private val listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                playingSince = SystemClock.elapsedRealtime()
                startProgress()
            } else {
                stopClock()
                progressJob?.cancel()
                progressJob = null
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            viewModelScope.launch { reportPlaybackEnd(playbackState, this@PlayerViewModel) }
        }

        override fun onRenderedFirstFrame() {
            currentMediaItem?.let { flow.tryEmit(it.chapter_id) }
        }

        override fun onPlayerError(error: PlaybackException) {
            AppLog2.log("DetailMedia3ExoPlay", "onPlayerError: " + error.errorCodeName)
        }
    }

    /** The player, made on first use. */
    fun obtainPlayer(context: Context): ExoPlayer {
        player?.let { return it }
        val created = ExoPlayer.Builder(context.applicationContext)
            .setMediaSourceFactory(DefaultMediaSourceFactory(MediaCache.dataSourceFactory()))
            .build()
        created.repeatMode = Player.REPEAT_MODE_OFF
        created.addListener(listener)
        player = created
        return created
    }

    /**
     * Plays [item] (at pager [position]) from [startMs]. The time watched of the episode being
     * left is reported first.
     */
    fun play(context: Context, item: DetailItemForPlay, position: Int, unlocked: Boolean, startMs: Long) {
        reportWatchTime()
        cancel()
        currentMediaItem = item
        currentUnlocked = unlocked
        activePosition = position
        val exo = obtainPlayer(context)
        // play_url is relative to the media host, as the Shorts player reads it.
        exo.setMediaItem(MediaItem.fromUri(MediaCache.mediaUrl(item.play_url ?: "")), startMs.coerceAtLeast(0L))
        exo.prepare()
        exo.playWhenReady = true
        viewModelScope.launch { zeroStateEmit() }
    }

    /** Stops the progress updates of the episode being left. */
    fun cancel() {
        progressJob?.cancel()
        progressJob = null
    }

    fun pause() {
        player?.pause()
    }

    fun resume() {
        if (currentMediaItem != null) player?.play()
    }

    private fun stopClock() {
        if (playingSince != 0L) {
            playedMs += SystemClock.elapsedRealtime() - playingSince
            playingSince = 0L
        }
    }

    private fun startProgress() {
        progressJob?.cancel()
        progressJob = viewModelScope.launch {
            while (isActive) {
                val exo = player ?: break
                positionFlow.value = PlaybackPosition(exo.currentPosition, exo.bufferedPosition, exo.duration)
                delay(500L)
            }
        }
    }

    /**
     * Reports the whole seconds watched since the last report and saves the episode to the
     * history. Less than a second is kept for the next report.
     */
    fun reportWatchTime() {
        val item = currentMediaItem ?: return
        if (playingSince != 0L) {
            stopClock()
            playingSince = SystemClock.elapsedRealtime()
        }
        val seconds = playedMs / 1000
        if (seconds <= 0) return
        playedMs -= seconds * 1000
        val exo = player
        val duration = exo?.duration ?: 0L
        val record = WatchRecord(
            item,
            currentUnlocked,
            exo?.currentPosition ?: 0L,
            if (duration > 0) duration else 0L
        )
        viewModelScope.launch {
            reportMutex.withLock {
                reporting = record
                WatchTimeReportJob(seconds, this@PlayerViewModel)()
                reporting = null
            }
        }
    }

    /**
     * Saves the reported episode: its history row (which the history screen and widget list, and
     * the server gets) and its watched row with the seconds watched. Runs on IO from
     * WatchTimeReportJob.
     */
    suspend fun saveWatchTime(watchTime: Long, viewmodel: PlayerViewModel) {
        val record = viewmodel.reporting ?: return
        val item = record.item
        val db = AppDatabase.getInstance(DramaApplication.getApp())
        db.dramaDao().insert(
            HistoryEntity(
                dramaId = item.drama_id,
                chapterId = item.chapter_id,
                dramaTitle = item.drama_title,
                dramaCover = item.drama_cover,
                chapterName = item.chapter_name,
                chapters = item.chapters,
                chapterIndex = item.chapter_index,
                progress = record.positionMs,
                totalProgress = record.durationMs,
                lastPlayTime = System.currentTimeMillis(),
                chapterDesc = item.chapter_desc ?: "",
                previewEndTime = item.preview_end_time
            )
        )
        val before = watchedChaptersOf(DramaApplication.getApp(), item.drama_id).firstOrNull { it.chapterId == item.chapter_id }
        db.watchedDao().insert(
            WatchedChapter(
                item.drama_id,
                item.chapter_id,
                true,
                record.unlocked || (before?.unlocked ?: false),
                (before?.watchedTime ?: 0L) + watchTime
            )
        )
        DramaPreloader.preloadDrama(item.drama_id)
        // A failed upload leaves the row and the playback as they are.
        try {
            uploadHistoryInfo(NetService.HisInfoUploadBody(item.drama_id, item.chapter_id, item.chapter_index, record.positionMs.toInt()))
        } catch (e: Exception) {
            AppLog2.log("DetailMedia3ExoPlay", "history upload failed: " + e.message)
        }
    }

    /** Reports what is left and lets the player go. */
    fun release() {
        reportWatchTime()
        playingSince = 0L
        cancel()
        player?.removeListener(listener)
        player?.release()
        player = null
    }

    companion object {
        /** Playback states of the detail player (Player.STATE_ENDED when an episode ends). */
        @JvmField
        val events = MutableSharedFlow<Int>(extraBufferCapacity = 16)

        /** The chapter id of every episode whose first frame was shown. */
        @JvmField
        val flow = MutableSharedFlow<String>(extraBufferCapacity = 16)

        /** The playing episode's position, updated every half second while it plays. */
        @JvmField
        val positionFlow = MutableStateFlow(PlaybackPosition(0L, 0L, 0L))
    }
}
