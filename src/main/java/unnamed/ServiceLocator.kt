package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.provider.Settings
import com.zenvovia.happy.look.DramaApplication

/**
 * The screens' way to the application and the ad layer: whether an ad is ready, preloading the
 * reward video, and showing rewarded and interstitial ads over the current activity, with
 * AdManager doing the work. An instance is only the kind-keyed holder that AdEventHandler 18 keeps.
 */
class ServiceLocator(val kind: Int) {
    companion object {
        /** The application's info with its meta-data, read once by the notification settings. */
        @JvmField
        var cachedApplicationInfo: ApplicationInfo? = null

        @JvmStatic
        fun getApp(): Application = DramaApplication.getApp()

        private fun ads(): AdManager = AdManager.getInstance(getApp())

        /** The pid whose load was asked for last. */
        @JvmStatic
        val loadingAdUnitId: String?
            get() = ads().loadingAdUnitId

        @JvmStatic
        fun isAdReady(context: Context?, adUnitId: String?): Boolean =
            adUnitId != null && AdManager.getInstance(context ?: getApp()).isReady(adUnitId)

        /** Starts loading the reward video, so that it is ready when asked for again. */
        @JvmStatic
        fun prepareRewardAd() {
            ads().getAdUnitId("reward")?.let { ads().loadAd(it, AdLoadCallback()) }
        }

        private fun currentActivity(): Activity? =
            AppForegroundTracker.instance?.currentActivity?.get() as? Activity

        /** Shows the reward video; onResult hears on its close whether the reward was earned. */
        @JvmStatic
        fun showRewardAd(adUnitId: String?, placement: String, onResult: (Boolean) -> Unit) {
            val activity = currentActivity()
            var rewarded = false
            val shown = activity != null && adUnitId != null &&
                ads().show(activity, adUnitId, placement, object : AdLoadListener {
                    override fun onReward(reward: AdReward?) {
                        rewarded = true
                    }

                    override fun onDismiss() {
                        onResult(rewarded)
                    }
                })
            if (!shown) onResult(false)
        }

        /**
         * Shows the unlock video at once when it is ready; else loads it, telling the listener the
         * progress, and shows it when it comes.
         */
        @JvmStatic
        fun requestUnlock(adUnitId: String?, placement: String, listener: UnlockListener) {
            if (isAdReady(getApp(), adUnitId)) {
                listener.onProgress(1f)
                showRewardAd(adUnitId, placement, listener)
                return
            }
            val pid = adUnitId ?: ads().getAdUnitId("reward")
            if (pid == null) {
                listener(false)
                return
            }
            listener.onProgress(0f)
            ads().loadAd(pid, object : AdLoadListener {
                override fun onLoaded() {
                    listener.onProgress(1f)
                    showRewardAd(pid, placement, listener)
                }

                override fun onLoadFailed(code: Int) {
                    listener(false)
                }
            })
        }

        private fun interstitial(
            context: Context?, adUnitId: String?, scene: String,
            onShow: () -> Unit, onClose: () -> Unit, onFailure: () -> Unit
        ) {
            val activity = context as? Activity ?: currentActivity()
            val shown = activity != null && adUnitId != null &&
                ads().show(activity, adUnitId, scene, object : AdLoadListener {
                    override fun onShow(info: Any?) = onShow()
                    override fun onDismiss() = onClose()
                })
            if (!shown) onFailure()
        }

        /** The shorts swipe interstitial; the listener hears its show and close. */
        @JvmStatic
        fun showInterstitialAd(context: Context?, adUnitId: String?, scene: String, listener: AdVisibilityListener) =
            interstitial(context, adUnitId, scene, listener::onShow, listener::onClose) {}

        /** An interstitial on leaving a page; the page goes on when it closes or fails. */
        @JvmStatic
        fun showInterstitial(activity: Activity, adUnitId: String?, scene: String, listener: CloseListener) =
            interstitial(activity, adUnitId, scene, {}, listener::onClose, listener::onFailure)

        @JvmStatic
        fun showInterstitial(activity: Activity, adUnitId: String?, scene: String, listener: AdShowListener) =
            interstitial(activity, adUnitId, scene, listener::onShow, listener::onClose, listener::onShowFailed)

        /** The system page of this app's settings. */
        @JvmStatic
        fun getAppSettingsIntent(context: Context): Intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))

        /** A failed reward claim frees the full-screen ad state. */
        @JvmStatic
        fun reset() = AdShowState.reset()
    }
}
