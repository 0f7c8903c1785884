package unnamed

import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tencent.mmkv.MMKV
import com.zenvovia.happy.look.model.DramaHomeListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LaunchViewModel(application: Application) : AndroidViewModel(application){

    val attributionLiveData = MutableLiveData<List<Any?>?>()
    val configLiveData = MutableLiveData<List<Any?>?>()
    val userLiveData = MutableLiveData<Any>()
    val pageLiveData = MutableLiveData<Any>()
    val keywordState = MutableStateFlow("")
    /** A copy of the Home feed's rows each time its first page is built. */
    val homeListData = MutableLiveData<List<DramaHomeListBean>>()

    var firstLaunch = true
    var retryCount = 0

    val eventFlow = MutableSharedFlow<Any>()
    val errorState = MutableStateFlow<Any?>(null)

    /** The coin balance for the screens (the Rewards tab); refreshCoins reads it again. */
    val coins = MutableLiveData<Int>()

    /** Coins won today (RewardManager.refreshTodayCoins) and in this run (PrizeClaimer). */
    var todayCoins = 0
    var earnedCoins = 0

    /**
     * The episode the app plays now: the Shorts page follows it (IndexedFlowCollector 2), and the
     * last one played is kept for the resume prompt (SwitchClickListener 1).
     */
    val playItemFlow = MutableSharedFlow<PlayMediaItem>(replay = 1)

    /** Readies the player's defaults once the main screen is idle: its disk cache. */
    fun setDefaultPlayerConfig() {
        MediaCache.cache
    }

    fun refreshCoins() {
        coins.postValue(RewardManager.getRewardCoin())
    }

    init {
        viewModelScope.launch(Dispatchers.IO, block = StartupPrefetchTask())
        attributionLiveData.observeForever(CallbackObserver(LaunchViewModelCallback(this, 0), 0))
        configLiveData.observeForever(CallbackObserver(LaunchViewModelCallback(this, 1), 0))
    }

    /**
     * The user's session is valid (kept, refreshed or a new visitor login): load the start-up
     * data, report the attribution if still needed, and let waiting start-up work go on.
     */
    fun onSessionReady() {
        loadStartupData()
        reportAttributionIfNeeded()
        AppInitializer.markReady()
    }

    fun loadStartupData() {
        viewModelScope.launch(block = LoadStartupDataTask(this))
    }

    fun reportAttributionIfNeeded() {
        val kv = MMKV.defaultMMKV()!!
        // A stored true for is_report_attr skips the report entirely.
        if (kv.getBoolean("is_report_attr", false)) {
            return
        }

        val user = BaseUtils.getPrimaryUser()

        // A null user, null id or empty id all count as no report.
        val needsReport = user?.id?.isNotEmpty() == true

        if (needsReport) {
            viewModelScope.launch(Dispatchers.IO, block = ReportAttributionTask())
        }
    }

    fun handleDeeplink(params: DeepLinkState) {
        val fb = DeepLinkType.fb

        // Every type except 3 sets SP_HasSetDeeplink, and it is set before the duplicate check.
        if (params.type != 3) {
            MMKV.defaultMMKV()!!.putBoolean("SP_HasSetDeeplink", true)
        }

        try {
            val now = System.currentTimeMillis()

            val lastState = BaseUtils.cachedSession
            val eventType = params.type
            val url = params.url

            if (lastState != null) {
                // The same URL within 5000 ms is a repeat: 4900 ms later it is dropped, 5001 ms
                // later it is handled again.
                val isRecent = now - lastState.time <= 5000L
                val lastEventType = lastState.type
                val lastUrl = lastState.link

                // Type 7 after type 5 or 1 with the same URL is dropped however much time has
                // passed.
                val isDuplicateEvent = (lastEventType == 5 || lastEventType == 1) && eventType == 7 && lastUrl == url
                val isDuplicateUrl = lastUrl == url && isRecent

                if (isDuplicateEvent || isDuplicateUrl) return
            }

            // Only accepted links replace lastDeeplink, so the 5 s window runs from the last
            // accepted link.
            val newState = AppData()
            newState.link = url
            newState.time = now
            newState.type = eventType
            BaseUtils.cachedSession = newState
        } catch (e: Exception) {
            // a failed duplicate check still lets the link be handled
        }

        viewModelScope.launch { FlowEmitter2(this@LaunchViewModel, params).emitEvent() }
    }
}
