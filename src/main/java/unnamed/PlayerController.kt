package unnamed

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.CaptionStyleCompat
import com.bumptech.glide.Glide
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * The Shorts feed's player: one Media3 ExoPlayer and one player layout (views), moved into the
 * page being watched (bindView) and given that page's episode (play). Shared by the whole app
 * (lazyInstance); release() frees the player, and the next play makes a new one.
 */
class PlayerController : SeekListener {
    var player: ExoPlayer? = null

    /** The episode the player holds, null before the first one and after release. */
    var mediaItem: PlayMediaItem? = null

    /** The player layout, made with the first page it is put in. */
    var views: ViewHolderRef? = null

    /** The page the player layout is in. */
    var itemBinding: ShortsItemBinding? = null

    var context: Context? = null

    /** Opens the detail page of the drama playing (the Shorts page). */
    var pageListener: DetailAdListener? = null

    /** 4 while the Shorts page is paused, 0 otherwise. */
    var playState = 0

    /** False until the Shorts page first resumes. */
    var active = false

    /** Watch history saves from this controller run one at a time (SaveHistoryCoroutine). */
    val historyMutex = Mutex()

    /** Message 1 hides the controls overlay. */
    val hideHandler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 1) {
            views?.controlLayout?.visibility = View.GONE
        }
        true
    }

    private var scope = newScope()
    private var progressJob: Job? = null
    private var cleanupJob: Job? = null
    private var surface: TextureView? = null

    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Buffering shows the loading bar; the end rewinds and pauses (PlaybackEndedHandler).
            views?.loadingBar?.visibility = if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
            scope.launch {
                PlaybackEndedHandler(playbackState, this@PlayerController).run()
                if (playbackState != Player.STATE_ENDED) {
                    playbackStateFlow.emit(playbackState)
                }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) startProgress() else stopProgress()
        }

        override fun onRenderedFirstFrame() {
            views?.coverIv?.visibility = View.GONE
            views?.loadingLayout?.visibility = View.GONE
        }

        override fun onCues(cueGroup: CueGroup) {
            views?.subtitleView?.setCues(cueGroup.cues)
        }

        override fun onPlayerError(error: PlaybackException) {
            AppLog2.log(TAG, "onPlayerError: " + error.errorCodeName + " " + mediaItem?.play_url)
            views?.loadingLayout?.visibility = View.GONE
        }
    }

    /** Puts the player layout into the page of binding; the page's drama info opens the detail page. */
    fun bindView(binding: ShortsItemBinding?) {
        if (binding == null) return
        val pageContext = binding.root.context
        context = pageContext
        val playerViews = views ?: createViews(pageContext)
        val root = playerViews.root
        (root.parent as? ViewGroup)?.removeView(root)
        binding.container.removeAllViews()
        binding.container.addView(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        itemBinding = binding
        val open = View.OnClickListener { openDetail() }
        binding.coverInfoLayout.setOnClickListener(open)
        binding.labelInfoLayout.setOnClickListener(open)
        binding.contentLayout.setOnClickListener(open)
    }

    private fun createViews(context: Context): ViewHolderRef {
        val created = ViewHolderRef.inflate(LayoutInflater.from(context))
        val texture = TextureView(context)
        created.playerView.addView(texture, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        surface = texture
        created.subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        created.subtitleView.setStyle(
            CaptionStyleCompat(Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_OUTLINE, Color.BLACK, null)
        )
        created.seekBar.seekListener = this
        // A tap on the video pauses or resumes it.
        created.root.setOnClickListener { togglePlay() }
        created.episodeLayout.setOnClickListener { openDetail() }
        created.collectImg.setOnClickListener { toggleCollect() }
        views = created
        return created
    }

    /** Starts item from its beginning; it plays at once only when the page is showing (resumed). */
    fun play(item: PlayMediaItem, resumed: Boolean) {
        val ctx = context ?: return
        // A play right after release keeps the cache and the item (the cleanup would clear them).
        cleanupJob?.cancel()
        cleanupJob = null
        mediaItem = item
        val exo = player ?: createPlayer(ctx)
        views?.let { v ->
            v.coverIv.visibility = View.VISIBLE
            Glide.with(ctx).load(item.first_frame.ifEmpty { item.drama_cover }).centerCrop()
                .apply(GlideRequestOptions.DEFAULT_OPTIONS).into(v.coverIv)
            v.loadingLayout.visibility = View.VISIBLE
            v.controlLayout.visibility = View.GONE
            v.subtitleView.setCues(emptyList())
            v.tvEpisode.text = ctx.getString(R.string.shorts_episode_entry, item.chapter_index, item.chapters)
            v.seekBar.setProgressTime(0L, 0L)
        }
        surface?.let { exo.setVideoTextureView(it) }
        exo.setMediaItem(buildMediaItem(item))
        exo.prepare()
        exo.playWhenReady = resumed && playState != 4
        // The app learns which episode plays now (the Shorts page shows its My List state).
        scope.launch { PlayMediaCollector(item) }
    }

    private fun createPlayer(ctx: Context): ExoPlayer {
        val created = ExoPlayer.Builder(ctx.applicationContext)
            .setMediaSourceFactory(DefaultMediaSourceFactory(MediaCache.dataSourceFactory()))
            .build()
        created.repeatMode = Player.REPEAT_MODE_OFF
        created.addListener(listener)
        player = created
        scope.launch(block = FlowCollectCoroutine(this))
        scope.launch {
            progress.collect { views?.seekBar?.setProgressTime(it.positionMs, it.durationMs) }
        }
        return created
    }

    private fun buildMediaItem(item: PlayMediaItem): MediaItem {
        val builder = MediaItem.Builder().setUri(MediaCache.mediaUrl(item.play_url)).setMediaId(item.chapter_id)
        // The first subtitle track is shown by default.
        val subtitle = item.sublist?.firstOrNull()?.url
        if (!subtitle.isNullOrEmpty()) {
            builder.setSubtitleConfigurations(
                listOf(
                    MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitle))
                        .setMimeType(MimeTypes.TEXT_VTT)
                        .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                        .build()
                )
            )
        }
        return builder.build()
    }

    private fun startProgress() {
        progressJob?.cancel()
        progressJob = scope.launch {
            while (isActive) {
                val exo = player ?: break
                ProgressEmitter(exo.currentPosition, exo.duration.coerceAtLeast(0L), PROGRESS_STEP_MS).emitProgress()
                delay(PROGRESS_STEP_MS)
            }
        }
    }

    private fun stopProgress() {
        progressJob?.cancel()
        progressJob = null
    }

    private fun togglePlay() {
        val exo = player ?: return
        if (exo.isPlaying) {
            exo.pause()
            views?.controlLayout?.visibility = View.VISIBLE
        } else {
            views?.controlLayout?.visibility = View.GONE
            exo.play()
        }
    }

    private fun openDetail() {
        val item = mediaItem ?: return
        pageListener?.openDetail(
            DetailItemForPlay(
                item.drama_id, item.drama_title, item.drama_cover, item.chapter_id, item.chapter_name,
                item.chapters, item.chapter_index, item.play_url, null, item.chapter_desc, item.preview_end_time
            )
        )
    }

    /** Adds the drama playing to My List, or takes it off when it is there. */
    private fun toggleCollect() {
        val item = mediaItem ?: return
        val ctx = context ?: return
        val icon = views?.collectImg
        scope.launch {
            val collected = withContext(Dispatchers.IO) {
                AppDatabase.getInstance(ctx).collectDao().queryAll().any { it.dramaId == item.drama_id }
            }
            CollectManager.toggleCollect(ctx, item, icon, !collected, false)
        }
    }

    /** Stops the episode playing, saving how far it was watched; the player keeps its surface. */
    fun stop() {
        stopProgress()
        saveHistory()
        player?.stop()
    }

    /** Saves the episode playing to the watch history, when any of it was watched. */
    private fun saveHistory() {
        val item = mediaItem ?: return
        val exo = player ?: return
        val position = exo.currentPosition
        if (position <= 0L) return
        val duration = exo.duration.coerceAtLeast(0L)
        AppScope.scope.launch {
            SaveHistoryCoroutine(this@PlayerController, item, item.chapter_index, duration, position, System.currentTimeMillis()).run()
        }
    }

    fun pause() {
        player?.pause()
    }

    /** Plays on when the page shows again, unless the user had paused the video. */
    fun resume() {
        if (mediaItem == null || views?.controlLayout?.visibility == View.VISIBLE) return
        player?.play()
    }

    /** Frees the player and the player layout; the cache entry of the last episode goes too. */
    fun release() {
        scope.cancel()
        hideHandler.removeCallbacksAndMessages(null)
        saveHistory()
        player?.release()
        player = null
        (views?.root?.parent as? ViewGroup)?.removeView(views?.root)
        views = null
        surface = null
        itemBinding = null
        cleanupJob = AppScope.scope.launch { cleanupCache(this@PlayerController) }
        scope = newScope()
    }

    override fun onProgress(progress: Int) {}

    override fun onPlaybackStopped() {
        updateState(this, false)
    }

    override fun onSeekRequested() {
        val time = views?.seekBar?.realProgressTime ?: 0
        player?.seekTo(time.toLong())
        updateState(this, true)
    }

    companion object {
        private const val TAG = "FeedListMedia3ExoPlay"
        private const val PROGRESS_STEP_MS = 500L

        @JvmStatic
        val lazyInstance: Lazy<PlayerController> = lazy { PlayerController() }

        /** Player events (2004: the last episode's cache was cleared). */
        @JvmStatic
        val playerEvents = MutableSharedFlow<Int>(extraBufferCapacity = 16)

        /** Where the player is, every 500 ms while playing; all zero when a page changes. */
        @JvmStatic
        val progress = MutableSharedFlow<ProgressEvent>(extraBufferCapacity = 16)

        /** Playback states of the episode playing (Player.STATE_*), 4 once it ended. */
        @JvmStatic
        val playbackStateFlow = MutableSharedFlow<Int>(extraBufferCapacity = 16)

        /**
         * While the user drags the seek bar (playing false) the episode is paused; letting go
         * (playing true) plays on from where the player now is.
         */
        @JvmStatic
        fun updateState(controller: PlayerController, playing: Boolean) {
            val exo = controller.player ?: return
            if (playing) {
                controller.views?.controlLayout?.visibility = View.GONE
                exo.play()
            } else {
                exo.pause()
            }
        }

        private fun newScope() = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }
}
