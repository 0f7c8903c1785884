package com.zenvovia.happy.look.ui.detail.abtest.b

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.tencent.mmkv.MMKV
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.ui.base.BaseActivity
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.ui.detail.bean.DramaChapterInfo
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.ActivityDetailBBinding
import unnamed.AppLog2
import unnamed.Analytics
import unnamed.AppScope
import unnamed.ChapterInfoFetcher
import unnamed.CollectLogic
import unnamed.CollectManager
import unnamed.CollectCountUpdater
import unnamed.ComingSoonPlayer
import unnamed.DetailActivityCallback
import unnamed.DetailForBLoadCoroutine
import unnamed.DetailLaunchAction
import unnamed.DetailPageData
import unnamed.DetailState
import unnamed.DismissCallback
import unnamed.DramaDetailFlowCollector
import unnamed.DramaDetailFlowCollector2
import unnamed.DramaDetailShowCollector
import unnamed.DramaPageSelectHandler
import unnamed.DramaPlayAdManager
import unnamed.EpisodeListLoader
import unnamed.FavorToggleCoroutine
import unnamed.GlobalState
import unnamed.NextShowHolder
import unnamed.PlayerViewModel
import unnamed.PopupDialog
import unnamed.RecommendCache
import unnamed.RecommendCarouselAdapter
import unnamed.RemoteConfig
import unnamed.RewardDialog
import unnamed.RewardManager
import unnamed.RewardState
import unnamed.UnlockRewardCallback
import unnamed.WatchedChapter
import unnamed.watchedChaptersOf
import unnamed.preloadedChapterInfo
import com.zenvovia.happy.look.utils.recommend.PopularRecommend
import unnamed.collectDetailFlow
import unnamed.loadEpisodeState
import unnamed.preloadNextChapter
import unnamed.refreshEpisodesCoroutine
import unnamed.reportEpisodesAdjustCoroutine
import unnamed.saveRecord
import unnamed.showCollectTip
import unnamed.ServiceLocator
import kotlin.jvm.internal.Ref

/**
 * Drama detail page, variant B: the drama's episodes in a vertical pager played by one Media3
 * player, the episode table, the unlock of locked episodes by a rewarded ad, the watch history
 * and, on back, the keep-remind and recommend dialogs.
 *
 * Opened with the drama in the extra "key_extra__drama_info_item" and the source in "from".
 */
class DramaDetailActivityForB : BaseActivity() {

    lateinit var mBinding: ActivityDetailBBinding

    val _dramaPreviewViewModel: RecommendCache by viewModels()

    /** The page's episodes and recommend list. */
    val mViewModel: RecommendCache
        get() = _dramaPreviewViewModel

    @JvmField
    var playerViewModel: PlayerViewModel? = null

    /** The drama on the page (with the episode it was opened at). */
    lateinit var dramaInfoItem: DetailItemForPlay

    /** Where the page was opened from (analytics and history). */
    var from: String = ""

    val mEpisodeList: MutableList<DramaEpisodeInfoForB> = ArrayList()
    val mDbListForWatched: MutableSet<String> = HashSet()
    val mDbListForUnlocked: MutableSet<String> = HashSet()

    val mEpisodeAdapter = DramaEpisodeAdapter { position, _ -> onEpisodeChosen(position) }

    /** The pager position of the selected episode. */
    @JvmField
    var currentEpisodeIndex: Int = 0

    /** The selected episode's chapter info and the chapter after it. */
    var chapterInfo: DramaChapterInfo? = null
    var nextChapterId: String? = null

    /** Chapter infos already fetched (the selected one and preloaded next ones), by chapter id. */
    val chapterCache: MutableMap<String, DramaChapterInfo> = HashMap()

    /** How long an episode must play before it counts as a real view (remote config). */
    val mEffectiveViewingTime: Long by lazy {
        try {
            val config = RemoteConfig.getString("effective_viewing_time_config")
            val json = if (TextUtils.isEmpty(config)) "{\"watched_time\":30000}" else config
            JSONObject(json).optLong("watched_time")
        } catch (e: Exception) {
            30000L
        }
    }

    /** Episodes watched past mEffectiveViewingTime on this page. */
    var allRealWatchedCount: Int = 0

    /** Page selections so far for novice protection (stored as 10 minus this). */
    var hasWatchedCountForFewFree: Int = 0

    /** Episodes shown today (stored for the day under "today_show"). */
    var todayShow: Int = 0

    val rewardManager = RewardManager()

    var mRecommendDialog: RecommendCarouselAdapter? = null

    private lateinit var collectLogic: CollectLogic
    private val pageSelectHandler = DramaPageSelectHandler(this)

    /** The unlock asked for and not yet granted. */
    private var pendingUnlock: RewardState? = null
    private var effectiveJob: Job? = null
    private var preloadJob: Job? = null
    private var keepRemindShown = false
    private var recommendShown = false
    private var collected = false
    private var resumed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val item: DetailItemForPlay? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(KEY_EXTRA_ITEM, DetailItemForPlay::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(KEY_EXTRA_ITEM)
        }
        if (item == null) {
            finish()
            return
        }
        dramaInfoItem = item
        from = intent.getStringExtra(KEY_FROM) ?: item.from ?: ""
        item.from = from
        mBinding = ActivityDetailBBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        hasWatchedCountForFewFree = NOVICE_FREE_COUNT -
            MMKV.defaultMMKV().getInt("sp_novice_protection_free_watch_count", NOVICE_FREE_COUNT)
        playerViewModel = PlayerViewModel()
        collectLogic = CollectLogic(this, mBinding.descriptionLayout)
        setUpViews()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        })
        Analytics.getInstance().logEvent("drama_page_show", from)

        lifecycleScope.launch { DramaDetailFlowCollector(this@DramaDetailActivityForB)() }
        lifecycleScope.launch { collectDetailFlow() }
        lifecycleScope.launch { DramaDetailFlowCollector2(this@DramaDetailActivityForB).run() }
        lifecycleScope.launch { DramaDetailShowCollector(this@DramaDetailActivityForB)() }
        lifecycleScope.launch {
            PlayerViewModel.positionFlow.collect { mBinding.videoSeekBar.update(it) }
        }
        lifecycleScope.launch(block = DetailForBLoadCoroutine(this))
        lifecycleScope.launch {
            refreshCollectState()
            // A drama not in My List shows the My List tip for a few seconds.
            if (!collected) showCollectTip(null, mBinding, null)
        }
    }

    private fun setUpViews() {
        val pager = mBinding.videoPlayer
        pager.scope = lifecycleScope
        pager.pageSelectListener = pageSelectHandler
        pager.setPlayer(playerViewModel?.obtainPlayer(this))
        mBinding.videoSeekBar.dramaInfoListener = pageSelectHandler
        mBinding.backButton.setOnClickListener { onBack() }
        mBinding.titleText.text = dramaInfoItem.drama_title
        mBinding.descriptionLayout.dramaTitle.text = dramaInfoItem.drama_title
        mBinding.episodeRecyclerView.layoutManager = GridLayoutManager(this, 5)
        mBinding.episodeRecyclerView.adapter = mEpisodeAdapter
        mBinding.episodeButton.setOnClickListener {
            lifecycleScope.launch { refreshEpisodesCoroutine(this@DramaDetailActivityForB) }
        }
        mBinding.errorView.setOnClickListener {
            lifecycleScope.launch(block = DetailForBLoadCoroutine(this))
        }
        // The in-page unlock asks for the ad at once: shown now when ready, loaded first when not.
        mBinding.unlockButton.setOnClickListener { askUnlock(currentEpisodeIndex) }
        mBinding.guideView.setOnClickListener { it.visibility = View.GONE }
        mBinding.descriptionLayout.favorButton.setOnClickListener { toggleCollect() }
    }

    /** Loads the episode list and their watched and unlocked state, then opens the episode. */
    suspend fun loadDetail() {
        mBinding.loadingView.visibility = View.VISIBLE
        mBinding.errorView.visibility = View.GONE
        try {
            EpisodeListLoader(this).load()
        } catch (e: Exception) {
            // EpisodeListUpdate has shown the error view already.
            AppLog2.log(TAG, "loadDetail failed: " + e.message)
            mBinding.loadingView.visibility = View.GONE
            return
        }
        loadEpisodeState()
        refreshTableData()
        // A chapter info preloaded when the drama went into the history.
        preloadedChapterInfo(dramaInfoItem.drama_id)?.let { chapterCache[it.chapter_id] = it }
        val start = startIndex()
        // A page opened from a link knows only the drama's id: the server's episode names the rest.
        if (dramaInfoItem.drama_title.isEmpty()) mEpisodeList.getOrNull(start)?.let { fetchChapterInfo(it.chapter_id) }?.let { showDrama(it) }
        currentEpisodeIndex = start
        mBinding.videoPlayer.setData(mEpisodeList.map { DetailPageData(it) }, start)
        if (mEpisodeList.size > 1 && !MMKV.defaultMMKV().getBoolean(KEY_GUIDE_SHOWN, false)) {
            MMKV.defaultMMKV().putBoolean(KEY_GUIDE_SHOWN, true)
            mBinding.guideView.visibility = View.VISIBLE
        }
    }

    // Takes the drama's title, cover and episode count from the chapter info [info].
    private suspend fun showDrama(info: DramaChapterInfo) {
        chapterCache[info.chapter_id] = info
        dramaInfoItem = dramaInfoItem.copy(drama_title = info.drama_title, drama_cover = info.drama_cover, chapters = info.chapters)
        mBinding.titleText.text = info.drama_title
        mBinding.descriptionLayout.dramaTitle.text = info.drama_title
        refreshTableData()
        refreshCollectState()
    }

    // The episode the page was opened at: its chapter id, else its index (1-based), else the first.
    private fun startIndex(): Int {
        val byId = mEpisodeList.indexOfFirst { it.chapter_id == dramaInfoItem.chapter_id }
        if (byId >= 0) return byId
        return (dramaInfoItem.chapter_index - 1).coerceIn(0, (mEpisodeList.size - 1).coerceAtLeast(0))
    }

    /** Fetches the selected episode's chapter info (from the cache when preloaded) and plays it. */
    suspend fun fetchDetail() {
        val position = currentEpisodeIndex
        val episode = mEpisodeList.getOrNull(position) ?: return
        val info = chapterCache[episode.chapter_id] ?: fetchChapterInfo(episode.chapter_id)
        if (position != currentEpisodeIndex) return
        if (info == null) {
            mBinding.errorView.visibility = View.VISIBLE
            return
        }
        chapterCache[episode.chapter_id] = info
        chapterInfo = info
        // The server names the next chapter; the list's next episode stands in when it does not.
        nextChapterId = info.next_chapter_id.ifEmpty { mEpisodeList.getOrNull(position + 1)?.chapter_id }
        val page = mBinding.videoPlayer.pageAt(position)
        page?.playUrl = info.play_url
        val item = DetailItemForPlay(
            dramaInfoItem.drama_id,
            dramaInfoItem.drama_title,
            dramaInfoItem.drama_cover,
            episode.chapter_id,
            episode.chapter_name,
            dramaInfoItem.chapters,
            episode.chapter_index,
            info.play_url,
            chapter_desc = info.chapter_desc
        )
        item.from = from
        // The episode the page was opened at resumes where the history left it.
        val startMs = if (!resumed && episode.chapter_id == dramaInfoItem.chapter_id) dramaInfoItem.progress else 0L
        resumed = true
        mBinding.videoPlayer.showPlayer(true)
        playerViewModel?.play(this, item, position, episode.unlock, startMs)
        effectiveJob?.cancel()
        effectiveJob = lifecycleScope.launch { reportEpisodesAdjustCoroutine(this@DramaDetailActivityForB) }
        preloadJob = lifecycleScope.launch { preloadNextChapter(this@DramaDetailActivityForB) }
    }

    /** The chapter info of [chapterId] of this drama from the server, null on failure. */
    suspend fun fetchChapterInfo(chapterId: String): DramaChapterInfo? = try {
        suspendCancellableCoroutine { continuation ->
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    ChapterInfoFetcher(dramaInfoItem.drama_id, chapterId, dramaInfoItem.drama_title, continuation).fetch()
                } catch (e: Exception) {
                    if (continuation.isActive) continuation.resumeWith(Result.success(null))
                }
            }
        }
    } catch (e: Exception) {
        null
    }

    /**
     * The pager settled on [position]: a playable episode plays, a locked one asks for the
     * unlock.
     */
    suspend fun onViewPagePageSelected(resetPreLoad: Int, position: Int, state: DetailState) {
        AppLog2.log(TAG, "onViewPagePageSelected position:$position state:$state reset:$resetPreLoad")
        val previous = mEpisodeList.getOrNull(currentEpisodeIndex)
        previous?.selected = false
        currentEpisodeIndex = position
        val episode = mEpisodeList.getOrNull(position) ?: return
        episode.selected = true
        effectiveJob?.cancel()
        mBinding.unlockLayout.visibility = View.GONE
        mBinding.guideView.visibility = View.GONE
        mEpisodeAdapter.selectedPosition = position
        mEpisodeAdapter.notifyDataSetChanged()
        if (!isPlayable(position)) {
            playerViewModel?.pause()
            mBinding.videoPlayer.showPlayer(false)
            showUnlock(position, state)
            return
        }
        fetchDetail()
    }

    /**
     * Whether the episode at [position] may play now: it is unlocked, the user has ad-free time,
     * novice protection covers it, or a granted reward still has episodes left (one is spent and
     * the episode stays unlocked).
     */
    suspend fun isPlayable(position: Int): Boolean {
        val episode = mEpisodeList.getOrNull(position) ?: return false
        if (episode.unlock || rewardManager.isFreeTime()) return true
        if (noviceProtection()) return true
        if (DramaPlayAdManager.rewardCount > 0) {
            DramaPlayAdManager.rewardCount--
            unlockEpisodes(listOf(position))
            return true
        }
        return false
    }

    /**
     * Novice protection: a user's first NOVICE_FREE_COUNT page selections ever (counted in
     * hasWatchedCountForFewFree, stored as "sp_novice_protection_free_watch_count") play without
     * an unlock.
     */
    suspend fun noviceProtection(): Boolean {
        val protectedNow = hasWatchedCountForFewFree < NOVICE_FREE_COUNT
        if (protectedNow) {
            AppLog2.log(TAG, "noviceProtection free, count:$hasWatchedCountForFewFree")
        }
        return protectedNow
    }

    /**
     * Asks for the unlock of [position]: picked from the episode table the unlock prompt opens;
     * reached otherwise the page shows the unlock layout.
     */
    private fun showUnlock(position: Int, state: DetailState) {
        val episode = mEpisodeList.getOrNull(position) ?: return
        pendingUnlock = RewardState(position, episode.chapter_id)
        GlobalState.client = DramaPlayAdManager.adReq.ifEmpty { null }
        mBinding.unlockProgress.visibility = View.GONE
        mBinding.unlockLayout.visibility = View.VISIBLE
        Analytics.getInstance().logEvent("reward_unlock_layout", "show")
        if (state == DetailState.CHOOSE) {
            RewardDialog(this, DetailActivityCallback(this, 6)).show(this)
        }
    }

    /** The unlock layout's button: the ad shows at once when ready, else it loads first. */
    private fun askUnlock(position: Int) {
        val episode = mEpisodeList.getOrNull(position) ?: return
        val state = pendingUnlock?.takeIf { it.position == position } ?: RewardState(position, episode.chapter_id)
        pendingUnlock = state
        GlobalState.client = DramaPlayAdManager.adReq.ifEmpty { null }
        val ready = ServiceLocator.isAdReady(this, GlobalState.client)
        UnlockRewardCallback(this, state, 0).invoke(ready)
    }

    /** The unlock ad's loading progress, 0 to 1. */
    fun updateProgress(progress: Float) {
        mBinding.unlockProgress.visibility = View.VISIBLE
        mBinding.unlockProgress.progress = (progress.coerceIn(0f, 1f) * 100).toInt()
    }

    /**
     * After an unlock ad: a granted reward (GlobalState.unlockStatus 3) lets the user play
     * EPISODES_PER_REWARD locked episodes (DramaPlayAdManager.rewardCount), and the episode of
     * [state] plays at once when it is still the selected one. Otherwise the episode stays locked
     * with its unlock layout.
     */
    fun refreshUnlock(state: RewardState) {
        mBinding.unlockProgress.visibility = View.GONE
        if (GlobalState.unlockStatus != 3 || state.applied) {
            if (!state.applied && state.position == currentEpisodeIndex) {
                mBinding.unlockLayout.visibility = View.VISIBLE
            }
            return
        }
        state.applied = true
        GlobalState.unlockStatus = 0
        if (pendingUnlock === state) pendingUnlock = null
        DramaPlayAdManager.rewardCount = DramaPlayAdManager.EPISODES_PER_REWARD
        mBinding.unlockLayout.visibility = View.GONE
        if (state.position == currentEpisodeIndex) {
            lifecycleScope.launch {
                if (isPlayable(state.position)) fetchDetail()
            }
        }
    }

    /** Applies a reward granted while the page was covered (the event or the return to it). */
    fun applyGrantedUnlock() {
        pendingUnlock?.let { refreshUnlock(it) }
    }

    // Marks the episodes at [positions] unlocked, on screen and in the database.
    private fun unlockEpisodes(positions: List<Int>) {
        if (positions.isEmpty()) return
        val ids = ArrayList<String>()
        synchronized(mEpisodeList) {
            for (p in positions) {
                val episode = mEpisodeList.getOrNull(p) ?: continue
                episode.unlock = true
                ids.add(episode.chapter_id)
                mBinding.videoPlayer.pageAt(p)?.episode?.unlock = true
                mBinding.videoPlayer.notifyPageChanged(p)
            }
        }
        mDbListForUnlocked.addAll(ids)
        refreshTableData()
        val dramaId = dramaInfoItem.drama_id
        lifecycleScope.launch(Dispatchers.IO) {
            val dao = AppDatabase.getInstance(this@DramaDetailActivityForB).watchedDao()
            val rows = watchedChaptersOf(this@DramaDetailActivityForB, dramaId).associateBy { it.chapterId }
            for (id in ids) {
                val row = rows[id]
                dao.insert(WatchedChapter(dramaId, id, row?.watched ?: false, true, row?.watchedTime ?: 0L))
            }
        }
    }

    /** An episode played to its end: the next one plays, after the last the next drama. */
    suspend fun onEpisodeEnded() {
        val next = currentEpisodeIndex + 1
        if (next < mEpisodeList.size) {
            mBinding.videoPlayer.select(next, DetailState.AUTO_NEXT, 0)
        } else {
            ComingSoonPlayer(this).start()
        }
    }

    /** An episode picked in the episode table. */
    private fun onEpisodeChosen(position: Int) {
        if (position == currentEpisodeIndex) {
            dismissVideoTablePage()
            return
        }
        playerViewModel?.cancel()
        mBinding.videoPlayer.skip(position)
        mBinding.guideView.visibility = View.GONE
    }

    /** Plays another drama on this page (the recommend dialog's or "coming soon"'s choice). */
    suspend fun playComingDrama(item: DetailItemForPlay, from: String) {
        AppLog2.log(TAG, "playComingDrama ${item.drama_id} from:$from")
        playerViewModel?.reportWatchTime()
        playerViewModel?.pause()
        effectiveJob?.cancel()
        preloadJob?.cancel()
        item.from = from
        this.from = from
        dramaInfoItem = item
        chapterInfo = null
        nextChapterId = null
        chapterCache.clear()
        pendingUnlock = null
        keepRemindShown = false
        allRealWatchedCount = 0
        resumed = false
        synchronized(mEpisodeList) { mEpisodeList.clear() }
        mDbListForWatched.clear()
        mDbListForUnlocked.clear()
        collectLogic.currentIndex++
        mBinding.titleText.text = item.drama_title
        mBinding.descriptionLayout.dramaTitle.text = item.drama_title
        mBinding.unlockLayout.visibility = View.GONE
        Analytics.getInstance().logEvent("drama_page_show", from)
        refreshCollectState()
        loadDetail()
    }

    /** Drops the next-chapter preload when the page changed (preLoadState 3). */
    fun resetPreLoadState() {
        val pvm = playerViewModel ?: return
        if (pvm.preLoadState == 3) {
            preloadJob?.cancel()
            preloadJob = null
            nextChapterId = null
            pvm.preLoadState = 0
        }
    }

    fun dismissVideoTablePage() {
        mBinding.episodeLayout.visibility = View.GONE
    }

    /** Shows or hides the drama info over the player. */
    fun hideOrShowDramaInfo(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.INVISIBLE
        mBinding.descriptionLayout.root.visibility = visibility
        mBinding.titleText.visibility = visibility
    }

    /** Redraws the episode table and its button from mEpisodeList. */
    fun refreshTableData() {
        mEpisodeAdapter.setData(mEpisodeList)
        mEpisodeAdapter.selectedPosition = currentEpisodeIndex
        mBinding.episodeTitle.text = dramaInfoItem.drama_title
        mBinding.episodeButton.text = getString(R.string.detail_episodes_button, mEpisodeList.size)
    }

    /** Reads whether the drama is in My List and shows it, with the watched count. */
    suspend fun refreshCollectState() {
        val dramaId = dramaInfoItem.drama_id
        collected = withContext(Dispatchers.IO) {
            AppDatabase.getInstance(this@DramaDetailActivityForB).collectDao().queryAll().any { it.dramaId == dramaId }
        }
        collectLogic.favorStates.remove(collectLogic.currentIndex)
        CollectLogic.updateFavorView(collectLogic, mBinding.descriptionLayout, collected)
        val drama = PopularRecommend(dramaId = dramaId, dramaTitle = dramaInfoItem.drama_title, chapterTotal = dramaInfoItem.chapters)
        CollectCountUpdater(collectLogic, drama, drama).update()
    }

    private fun currentPlayMediaItem(): PlayMediaItem {
        val episode = mEpisodeList.getOrNull(currentEpisodeIndex)
        return PlayMediaItem(
            dramaInfoItem.drama_id,
            dramaInfoItem.drama_title,
            dramaInfoItem.drama_cover,
            "",
            episode?.chapter_id ?: dramaInfoItem.chapter_id,
            episode?.chapter_name ?: "",
            dramaInfoItem.chapters,
            episode?.chapter_index ?: dramaInfoItem.chapter_index,
            playerViewModel?.currentMediaItem?.play_url ?: "",
            ArrayList(),
            0,
            ArrayList(),
            dramaInfoItem.chapter_desc ?: "",
            0
        )
    }

    // The info panel's My List button.
    private fun toggleCollect() {
        val isFavour = Ref.BooleanRef()
        isFavour.element = collected
        collectLogic.onCollectEvent = { item, event ->
            Analytics.getInstance().logEvent(event, item.drama_id)
            collected = event == "collect_favor"
            AppScope.events.tryEmit(AppScope.EVENT_COLLECT_CHANGED)
            lifecycleScope.launch { showCollectTip(collected, mBinding, mBinding.descriptionLayout.favorIcon) }
        }
        lifecycleScope.launch(
            block = FavorToggleCoroutine(
                currentPlayMediaItem(), isFavour, collectLogic, mBinding.descriptionLayout, dramaInfoItem
            )
        )
    }

    /** Adds the drama to My List (the keep-remind dialog's confirm). */
    fun collectCurrentDrama() {
        if (collected) return
        collected = true
        CollectManager.toggleCollect(this, currentPlayMediaItem(), null, true, false)
        AppScope.events.tryEmit(AppScope.EVENT_COLLECT_CHANGED)
    }

    /**
     * Back: closes the episode table when open; else, once per drama, the keep-remind dialog when
     * an episode was really watched and the drama is not in My List; else, once, the recommend
     * dialog when there are dramas to offer; else the page closes.
     */
    private fun onBack() {
        if (mBinding.episodeLayout.visibility == View.VISIBLE) {
            dismissVideoTablePage()
            return
        }
        if (!keepRemindShown && !collected && allRealWatchedCount > 0) {
            keepRemindShown = true
            playerViewModel?.pause()
            val dialog = PopupDialog(this)
            dialog.data = DetailLaunchAction(this, dialog)
            DetailLaunchAction(dialog, this).invoke()
            return
        }
        val recommend = ArrayList(mViewModel.topNList.filter { it != null && it.dramaId != dramaInfoItem.drama_id })
        if (!recommendShown && recommend.isNotEmpty()) {
            recommendShown = true
            playerViewModel?.pause()
            val dialog = RecommendCarouselAdapter(this, recommend)
            dialog.refreshTrigger = DetailActivityCallback(this, 4)
            val leavingDramaId = dramaInfoItem.drama_id
            // Closing leaves the page, unless a drama was picked in the dialog and plays here now.
            dialog.dismissCallback = DismissCallback {
                if (dramaInfoItem.drama_id == leavingDramaId) {
                    finish()
                } else {
                    dialog.dismiss(this)
                    playerViewModel?.resume()
                }
            }
            mRecommendDialog = dialog
            dialog.show(this)
            // Each drama offered counts as shown once more (the exclusions the server may reset).
            lifecycleScope.launch(Dispatchers.IO) { recommend.forEach { saveRecord(it!!.dramaId) } }
            return
        }
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Nothing to resume when the page closed in onCreate (no drama in the intent).
        if (!::mBinding.isInitialized) return
        if (mEpisodeList.isNotEmpty() && mBinding.unlockLayout.visibility != View.VISIBLE) {
            playerViewModel?.resume()
        }
        // A reward granted while an ad covered the page.
        if (GlobalState.unlockStatus == 3) applyGrantedUnlock()
    }

    override fun onPause() {
        super.onPause()
        playerViewModel?.pause()
        playerViewModel?.reportWatchTime()
    }

    override fun onDestroy() {
        super.onDestroy()
        playerViewModel?.release()
        playerViewModel = null
        // Back from the drama page: the main screen's dialog queue goes on (the widget guide).
        if (isFinishing) NextShowHolder.listener?.invoke("drama_back")
    }

    companion object {
        private const val TAG = "DramaDetailActivity"
        const val KEY_EXTRA_ITEM = "key_extra__drama_info_item"
        const val KEY_FROM = "from"
        private const val KEY_GUIDE_SHOWN = "sp_detail_swipe_guide_shown"

        /** Selections novice protection leaves free. */
        const val NOVICE_FREE_COUNT = 10

        /** Opens the detail page B on [item], opened from [from]. */
        @JvmStatic
        fun start(activity: Activity, item: DetailItemForPlay, from: String) {
            item.from = from
            val intent = Intent(activity, DramaDetailActivityForB::class.java)
                .putExtra(KEY_EXTRA_ITEM, item)
                .putExtra(KEY_FROM, from)
            activity.startActivity(intent)
        }
    }
}
