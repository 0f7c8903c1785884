/*
 * Single listener class that handles splash-ad, close, reward, paid-event, revenue, seek,
 * ad-switch and task-completion callbacks, with the integer kind choosing which branch runs and
 * what target must hold. Paid events from Google Mobile Ads and AppLovin revenue callbacks store a
 * new request id on the holder in target, then forward the value to AdRevenueData or MaxAdWrapper
 * reporting. Splash callbacks reach a SplashShowRequest through a second AdEventHandler held in
 * target, and resume its continuation with true on dismiss or false on failure. Each callback
 * casts target without checking, so a handler must be built with the kind and target type that its
 * listener role expects.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.Log



import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity
import com.zenvovia.happy.look.ui.activity.SplashActivity
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * 多用途回调：按 [kind] 区分具体处理的对象，[target] 为被处理的对象。
 */
class AdEventHandler :
    SplashAdListener,
    CloseListener,
    OnUserEarnedRewardListener,
    OnPaidEventListener,
    MaxAdRevenueListener,
    SeekListener,
    AdSwitch,
    OnCompleteListener<Void> {

    /**
     * Selects the branch taken in the callbacks below and is fixed at construction.
     */
    @JvmField
    val kind: Int

    /**
     * The object that the callbacks cast and act on; the type it must have depends on both kind
     * and which callback fires.
     */
    @JvmField
    var target: Any? = null

    /**
     * kind picks what target holds: 18 a ServiceLocator, 20 a ConcurrentHashMap (24, a
     * DefinitionRegistry, is in AdEventHandlerLibraryParts), any other kind a cold flow that is built but not collected here. In that
     * chain, flowOn moves only the source to IO, and catch handles failures from the source,
     * retryWhen and onEach.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            18 -> ServiceLocator(13)
            20 -> ConcurrentHashMap<Any, Any>(16)
            else -> flow<String> { NetworkAttributionPoller(this@AdEventHandler).poll(this) }
                .flowOn(Dispatchers.IO)
                .retryWhen { cause, attempt -> suspendCoroutineUninterceptedOrReturn { c -> PollingRetryPredicate(4, c).invoke(this, cause, attempt, c) } }
                .onEach { network -> AppLog2.log("polling_flow", "network $network") }
                .catch { cause -> AppLog2.log("polling_flow", "catch $cause") }
        }
    }

    /**
     * Only sets kind: the flag argument is ignored, and target stays null until it is assigned.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * For callers that supply target directly; the branches below show which type each kind
     * expects.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    private fun noop() {}

    //VideoSeekBar 监听器回调
    override fun onProgress(progress: Int) {}

    //OnPaidEventListener 监听器回调
    override fun onPaidEvent(value: AdValue) {
        // Each branch reads the loaded ad's response info from a different format: rewarded for 6
        // and the default branch, interstitial for 7, app open for 8 and collapsible banner for 9.
        when (kind) {
            6 -> {
                val holder = this.target as ImageTarget2
                val ad = holder.adapter as AdRevenueData
                // A new id is stored on the holder before reporting, so the holder keeps the id
                // that was sent with this paid value.
                holder.requestId = AdNetworkAdapter.generateId()
                var info: AdapterResponseInfo? = null
                // Reading the response info can throw; the exception is swallowed and info stays
                // null, so the paid value is still reported.
                try {
                    info = ad.rewardedAd.responseInfo.loadedAdapterResponseInfo
                } catch (e: Exception) {
                }
                Logger.log("simple", ad.formatLog("paid : " + ad.adUnitId))
                // Kind 6 reports with no placement, while kinds 7 and 9 pass ad.pendingPlacement
                // and the default branch passes the holder's payload.
                AdRevenueData.reportPaidEvent(ad, value, info, holder.requestId as String, null)
            }

            7 -> {
                val holder = this.target as LoadCallbackHolder
                val ad = holder.adapter as AdRevenueData
                holder.requestId = AdNetworkAdapter.generateId()
                var info: AdapterResponseInfo? = null
                try {
                    info = ad.interstitialAd.responseInfo.loadedAdapterResponseInfo
                } catch (e: Exception) {
                }
                AdRevenueData.reportPaidEvent(ad, value, info, holder.requestId as String, ad.pendingPlacement)
            }

            8 -> {
                // App-open holders expose the ad data directly as data, with no adapter cast.
                val holder = this.target as AppOpenAdHelper
                val ad = holder.data
                holder.requestId = AdNetworkAdapter.generateId()
                var info: AdapterResponseInfo? = null
                try {
                    info = ad.appOpenAd.responseInfo.loadedAdapterResponseInfo
                } catch (e: Exception) {
                }
                AdRevenueData.reportPaidEvent(ad, value, info, holder.requestId, null)
            }

            9 -> {
                val holder = this.target as ImageTarget2
                val ad = holder.adapter as AdRevenueData
                holder.requestId = AdNetworkAdapter.generateId()
                var info: AdapterResponseInfo? = null
                try {
                    info = ad.collapsibleBannerAd.responseInfo.loadedAdapterResponseInfo
                } catch (e: Exception) {
                }
                AdRevenueData.reportPaidEvent(ad, value, info, holder.requestId as String, ad.pendingPlacement)
            }

            else -> {
                val holder = this.target as ImageTarget2
                val ad = holder.adapter as AdRevenueData
                holder.requestId = AdNetworkAdapter.generateId()
                var info: AdapterResponseInfo? = null
                try {
                    info = ad.rewardedAd.responseInfo.loadedAdapterResponseInfo
                } catch (e: Exception) {
                }
                // The payload is cast to String?, so a null payload reports without a placement,
                // while a non-string payload throws ClassCastException.
                AdRevenueData.reportPaidEvent(ad, value, info, holder.requestId, holder.payload as String?)
            }
        }
    }

    //MaxAdRevenueListener 监听器回调
    override fun onAdRevenuePaid(ad: MaxAd) {
        // Kind 11 and the default branch only log revenue under the wrapper's name; kind 12 also
        // reports network, revenue and placement.
        when (this.kind) {
            11 -> {
                Logger.log("simple", "")
                val holder = this.target as ImageTarget2
                holder.requestId = AdNetworkAdapter.generateId()
                val maxWrapper = holder.adapter as MaxAdWrapper
                maxWrapper.logRevenue(ad, maxWrapper.name, holder.requestId as String, null)
            }

            12 -> {
                Logger.log("simple", "")
                val holder = this.target as ImageTarget2
                holder.requestId = AdNetworkAdapter.generateId()
                val maxWrapper = holder.adapter as MaxAdWrapper
                val network = MaxAdWrapper.networkNameOf(maxWrapper, ad)
                val revenue = MaxAdWrapper.revenueOf(maxWrapper, ad)
                var extras: HashMap<String, String>? = null
                val placement = ad?.placement
                // A null or empty MAX placement falls back to the wrapper's
                // defaultPlacement(null); for example, "" takes the default while "home" is kept.
                val resolvedPlacement = if (TextUtils.isEmpty(placement)) maxWrapper.defaultPlacement(null) else placement
                // The callback, when set, learns the network before the revenue is logged and
                // reported.
                maxWrapper.callback?.onAdNetwork(network)
                maxWrapper.logRevenue(ad, maxWrapper.name, holder.requestId as String, null)
                // extras carries the MAX network placement under the network_id key.
                if (ad != null) {
                    extras = HashMap()
                    extras["network_id"] = ad.networkPlacement
                }
                (holder.adapter as MaxAdWrapper).reportRevenue(network, revenue, extras, resolvedPlacement, null)
            }

            else -> {
                Logger.log("simple", "")
                val holder = this.target as ImageTarget2
                holder.requestId = AdNetworkAdapter.generateId()
                val maxWrapper = holder.adapter as MaxAdWrapper
                maxWrapper.logRevenue(ad, maxWrapper.name, holder.requestId as String, null)
            }
        }
    }

    //OnCompleteListener 监听器回调
    override fun onComplete(task: Task<Void>) {
        // Activation of the fetched values is tried only after a successful fetch; a failed fetch
        // logs its exception in debug builds only.
        if (task.isSuccessful) {
            // Any exception here is logged as not activated and is not rethrown.
            try {
                // remote() is force-unwrapped, so a null instance throws inside the try and is
                // logged as not activated.
                RemoteConfig.remote()!!.activate().addOnCompleteListener { activateTask ->
                    AppLog2.log("bj2", "[FirebaseRemoteConfig] call onComplete(): activateFetched=${activateTask.isSuccessful}")
                }
            } catch (e: Exception) {
                AppLog2.log("bj2", "[FirebaseRemoteConfig] call onComplete(): activateFetched=false")
            }
        } else {
            val exception: Exception? = task.exception
            if (DramaApplication.isDebug) {
                Log.e("bj2", "task error message: ", exception)
            }
        }

        //firebase拉取结果
        val fetcher = this.target as ConfigFetcher
        // Runs after either branch, so fetched becomes true even when the fetch failed. The logged
        // cost is now minus the fetcher's startTime: a start of 1000 and a now of 1350 logs 350ms.
        ConfigStore.fetched = true
        Log.d("RemoteConfigManager", "onFetchComplete: cost " + (System.currentTimeMillis() - fetcher.startTime) + "ms")
    }

    override fun onFailure() {
        when (this.kind) {
            // Kind 3 is a splash show failure: target is the outer handler, whose own target is
            // the SplashShowRequest, and its continuation is resumed with false. Every other kind
            // finishes the history activity held in target.
            3 -> {
                Log.d("AdSplashHelper", "onShowFailed")

                val ext = this.target as AdEventHandler
                val results = ext.target as SplashShowRequest

                val activity = results.activity as SplashActivity
                Log.d(activity.tag, "showAds: onShowFailed")

                Analytics.getInstance().logEvent("splash_ad_show", "ad_fail")
                val succ = false
                @Suppress("UNCHECKED_CAST")
                val continuation = results.continuation as CancellableContinuation<Boolean>
                // The same continuation is resumed by onDismiss with true and by onError and
                // onShowError with false, so the awaiting code sees true only when the ad was
                // dismissed.
                ContinuationUtils.resumeSafely(continuation, succ)
            }

            else -> {
                val history = this.target as DramaHistoryActivity
                history.finish()
            }
        }
    }

    /**
     * Returns true only when the remote flag parses as true and a VPN network is connected or
     * connecting; every other case returns false, including any thrown Exception or Error.
     */
    override fun isAdDisabledOnVpn(): Boolean {
        try {
            val context: Context = this.target as DramaApplication

            var disableOnVpnConnect =
                    AdRevenueTracker.getRemoteString(
                        context,
                        "is_disable_ad_on_vpn_connect"
                    )

            // A missing or empty remote value counts as "false".
            if (TextUtils.isEmpty(disableOnVpnConnect)) {
                disableOnVpnConnect = "false"
            }

            var disableAdOnVpn = false
            try {
                // Kotlin's toBoolean is true only for "true" in any letter case, so "TRUE"
                // disables ads on VPN while "1" or "yes" leaves them on.
                disableAdOnVpn = disableOnVpnConnect.toBoolean()
            } catch (e: Exception) {
            }

            if (disableAdOnVpn) {

                val connectivityManager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                // getNetworkInfo can return null for this type; the null-safe check treats null as
                // not connected.
                val mVpnInfo =
                        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN)

                return mVpnInfo?.isConnectedOrConnecting == true

            }

        } catch (e: Exception) {

        } catch (e: Error) {

        }

        return false
    }

    //SplashAdListener 回调
    override fun onAdImpression(p0: String?) {
        Log.d("AdSplashHelper", "onAdImp")

        Analytics.getInstance().logEvent("splash_ad_show", "ad_show")
    }

    //SplashAdListener 回调
    override fun onAdStarted() {
        Log.d("AdSplashHelper", "onStarted")
    }

    //SplashAdListener 回调
    override fun onAdLoading() {
        Log.d("AdSplashHelper", "onLoading")
    }

    //SplashAdListener 回调
    override fun onLoaded() {
        Log.d("AdSplashHelper", "onLoaded")
    }

    //SplashAdListener 回调
    override fun onShow() {
        // Only kind 3 logs the show event; other kinds do nothing.
        when (kind) {
            3 -> Log.d("AdSplashHelper", "onShow")
            else -> {}
        }
    }

    //SplashAdListener 回调
    override fun onDismiss() {
        // The only splash callback that resumes with true, and it logs an ad_close event first;
        // target must be an AdEventHandler whatever the kind.
        Log.d("AdSplashHelper", "onDismiss")

        val ext = this.target as AdEventHandler
        val results = ext.target as SplashShowRequest

        val activity = results.activity as SplashActivity
        Log.d(activity.tag, "showAds: onClose")

        Analytics.getInstance().logEvent("splash_ad_show", "ad_close")
        val succ = true
        @Suppress("UNCHECKED_CAST")
        val continuation = results.continuation as CancellableContinuation<Boolean>
        ContinuationUtils.resumeSafely(continuation, succ)
    }

    //SplashAdListener 回调
    override fun onClick() {
        Log.d("AdSplashHelper", "onClick")
    }

    //SplashAdListener 回调
    override fun onRewarded() {
        Log.d("AdSplashHelper", "onRewarded")
    }

    //SplashAdListener 回调
    override fun onCompleted() {
        Log.d("AdSplashHelper", "onCompleted")
    }

    //SplashAdListener 回调
    override fun onError() {
        // Takes the same failure path as onFailure with kind 3: it logs ad_fail and resumes with
        // false.
        Log.d("AdSplashHelper", "onError")

        val ext = this.target as AdEventHandler
        val results = ext.target as SplashShowRequest

        val activity = results.activity as SplashActivity
        Log.d(activity.tag, "showAds: onShowFailed")

        Analytics.getInstance().logEvent("splash_ad_show", "ad_fail")
        val succ = false
        @Suppress("UNCHECKED_CAST")
        val continuation = results.continuation as CancellableContinuation<Boolean>
        ContinuationUtils.resumeSafely(continuation, succ)
    }

    override fun onShowError() {
        // Mirrors onError, log tag and text included, for failures raised while showing.
        Log.d("AdSplashHelper", "onError")

        val ext = this.target as AdEventHandler
        val results = ext.target as SplashShowRequest

        val activity = results.activity as SplashActivity
        Log.d(activity.tag, "showAds: onShowFailed")

        Analytics.getInstance().logEvent("splash_ad_show", "ad_fail")
        val succ = false
        @Suppress("UNCHECKED_CAST")
        val continuation = results.continuation as CancellableContinuation<Boolean>
        ContinuationUtils.resumeSafely(continuation, succ)
    }

    override fun onPlaybackStopped() {
        // Marks the player as stopped through PlayerController's static updateState.
        PlayerController.updateState(target as PlayerController, false)
    }

    override fun onSeekRequested() {
        val player = (target as PlayerController)
        // If views, seekBar or the progress time is missing, the seek goes to 0; the state is
        // still set to true afterwards, even when player is null.
        val time: Int? = player.views?.seekBar?.realProgressTime
        player.player?.seekTo(time?.toLong() ?: 0L)
        PlayerController.updateState(player, true)
    }

    override fun onClose() {
        // Finishes the DramaHistoryActivity held in target, as the non-3 branch of onFailure does.
        val history = this.target as DramaHistoryActivity
        history.finish()
    }


    override fun onUserEarnedReward(item: RewardItem) {
        // target must be an AdRevenueData; it is used through its AdNetworkAdapter type for
        // logging and the callback.
        val app: AdNetworkAdapter = this.target as AdRevenueData
        Logger.log("simple", app.formatLog("ad reward"))

        val rewardHolder = AdReward()
        // The reward type and amount are copied, with the amount as text (10 becomes "10").
        // Because the callback call is null-safe, no reward is delivered when callback is unset.
        if (item != null) {
            rewardHolder.type = item.type
            rewardHolder.amount = item.amount.toString()
        }

        app.callback?.onReward(rewardHolder)
    }

    companion object {
        /**
         * A shared monitor object, exposed to Java as a static field.
         */
        @JvmField
        val LOCK = Any()
    }
}
