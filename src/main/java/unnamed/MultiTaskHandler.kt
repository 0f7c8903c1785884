/*
 * Routes ad, playback, permission and countdown callbacks to one object, whose `kind` number picks
 * the branch and whose `target` holds the object that branch acts on. Most methods cast `target`
 * with an unchecked `as`, so a handler must be built with a target of the type its kind's branch
 * expects, or the first callback throws. Pangle load results flow from onAdLoaded or onError into
 * the PangleAdapter behind an ImageTarget2, updating its load state before its adCallback is told.
 * Calendar-permission methods read and write the "remind_me_check" and
 * "calendar_permission_deny_always" keys in the default MMKV store.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import coil.memory.MemoryCache
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadCallback
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadCallback
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadCallback
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.reward.activity.RewardActivity
import com.zenvovia.happy.look.ui.activity.SettingActivity
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.channels.FileChannel
import kotlin.math.abs
import kotlinx.coroutines.CancellableContinuation

class MultiTaskHandler(var target: Any?, val kind: Int) : PAGInterstitialAdLoadCallback, PAGRewardedAdLoadCallback, PAGAppOpenAdLoadCallback, PlayItemListener, PermissionCallback, PermissionInterceptor, PermissionRequestListener, AdShowListener {

    companion object {

        @JvmField
        var primaryFlag = false

        @JvmField
        var extraFlag = false

        @JvmField
        var secondaryFlag = false

        @JvmField
        var instance: MultiTaskHandler? = null

    }

    /**
     * Leaves target null and does not store the Boolean argument, so any branch that casts target
     * with `as` throws when called on a handler built this way.
     */
    constructor(kind: Int, unused: Boolean) : this(null, kind)

    private fun handleError(model: PAGErrorModel) {
    }

    private fun releaseState() {
    }

    /**
     * For kind 17 the target is the continuation of a suspended show call: it resumes with false,
     * then resets AdShowState. Every other kind closes the SettingActivity it holds.
     */
    override fun onShowFailed() {
        when (kind) {
            17 -> {
                Log.d("AdHelper", "onShowFailed: ")
                ContinuationUtils.resumeSafely(target as CancellableContinuation<Boolean>, false)
                AdShowState.reset()
            }

            else -> {
                (target as SettingActivity).finish()
            }
        }

    }

    /**
     * Only the granted list and the all-granted flag reach PermissionDispatcher; activity and
     * allPermissions are not used.
     */
    override fun requestCalendarPermission(
        activity: Activity,
        allPermissions: ArrayList<*>,
        grantedPermissions: ArrayList<*>,
        allGranted: Boolean,
        callback: PermissionCallback?
    ) {
        PermissionDispatcher.dispatch(grantedPermissions, allGranted, callback)
    }

    /**
     * The flag is stored before any check, so it is saved even when no dialog is shown. With an
     * empty list and deniedAlways false nothing else happens.
     */
    override fun onCalendarPermissionDenied(permissions: ArrayList<*>, deniedAlways: Boolean) {
        MMKV.defaultMMKV().putBoolean("calendar_permission_deny_always", deniedAlways)
        if (deniedAlways || !permissions.isEmpty()) {
            (target as RewardFragment).apply {
                val fragmentActivity: FragmentActivity? = activity
                if (fragmentActivity != null) {
                    // The dialog is built once per fragment and reused on later denials, keeping
                    // the permission list it was first built with.
                    if (calendarPermissionDialog == null) {
                        calendarPermissionDialog = RewardDialog(
                            fragmentActivity, DispatchLambda(
                                12, this, permissions
                            )
                        )
                    }
                    calendarPermissionDialog?.show()
                    // A denial turns the reminder off both in storage and on the checkbox, so the
                    // two stay in step.
                    MMKV.defaultMMKV().putBoolean("remind_me_check", false)
                    view?.findViewById<android.widget.CompoundButton>(R.id.remind_me_cb)?.isChecked = false
                }
            }
        }
    }

    /**
     * Dismisses the dialog the holder keeps, if any; activity and permissions are not used.
     */
    override fun dismissDialog(activity: Activity, permissions: ArrayList<*>) {
        (target as PermissionDialogHolder).dialog?.dismiss()
    }

    override fun onRecommendPlay(play: DetailItemForPlay) {
        when (kind) {
            // The `from` tag is set before the listener runs, so the played item already carries
            // its source when onItemPlay receives it.
            8 -> {
                play.from = "new_drama_collect_recommend"
                (target as CollectRecommendDialog).let {
                    it.onItemPlay?.invoke(play)
                    it.reportClick(it.clickSource)

                }
            }

            else -> {
                play.from = "back_recommend_dialog"
                (target as RecommendCarouselAdapter).let {
                    it.refreshTrigger?.invoke(play)
                    it.reportClick("play_img")
                }
            }
        }
    }

    override fun onCalendarPermissionResult(permissions: ArrayList<*>, allGranted: Boolean) {
        (target as RewardFragment).apply {
            // Either every permission was granted or WRITE_CALENDAR is in the list. If only
            // READ_CALENDAR is listed and allGranted is false, the else branch unchecks the
            // reminder.
            if (allGranted || permissions.contains("android.permission.WRITE_CALENDAR")) {
                val fragmentActivity: FragmentActivity? = activity
                fragmentActivity?.let {
                    val title = it.getString(R.string.task_calendar_title)
                    val desc = it.getString(R.string.task_calendar_desc)
                    val id = BaseUtils.addDailyCalendarEvent(fragmentActivity, title, desc)
                    // An id of -1 is logged as a failed add, but the reminder is still saved as on
                    // just below.
                    if (id == -1L) {
                        Analytics.getInstance().logEvent("reward_reminder_add_failed")
                    }
                    MMKV.defaultMMKV().putBoolean("remind_me_check", true)
                }
            } else {
                view?.findViewById<android.widget.CompoundButton>(R.id.remind_me_cb)?.isChecked = false
                MMKV.defaultMMKV().putBoolean("remind_me_check", false)
            }
        }
    }

    /**
     * Calls the callback's denied handler, passing grantedPermissions as its list and allGranted
     * as its deniedAlways flag; a null callback makes this a no-op.
     */
    override fun notifyPermissionResult(
        activity: Activity,
        allPermissions: ArrayList<*>,
        grantedPermissions: ArrayList<*>,
        allGranted: Boolean,
        callback: PermissionCallback?
    ) {
        callback?.onCalendarPermissionDenied(grantedPermissions, allGranted)
    }

    /**
     * Pangle load kinds keep the loaded ad where PangleAdapter reads it (19 interstitial, 20
     * rewarded, 13 app-open), with its show callback, and tell the listener it loaded.
     */
    override fun onAdLoaded(ad: Any?) {
        // Safe casts: a target that is not an ImageTarget2, or whose adapter is not a
        // PangleAdapter, drops the loaded ad without error.
        val holder = target as? ImageTarget2 ?: return
        val adapter = holder.adapter as? PangleAdapter ?: return
        // Any kind other than 19, 20 or 13 returns here, before the ad is marked loaded or the
        // listener is told.
        when (kind) {
            19 -> (ad as PAGInterstitialAd).let { adapter.interstitialAd = it; it.setAdInteractionCallback(InterstitialAdCallback(holder, it)) }
            20 -> (ad as PAGRewardedAd).let { adapter.rewardedAd = it; it.setAdInteractionCallback(PangleRewardedCallback(holder, it)) }
            13 -> (ad as PAGAppOpenAd).let { adapter.appOpenAd = it; it.setAdInteractionCallback(PangleAppOpenCallback(holder, it)) }
            else -> return
        }
        // Load state 2 is set before onLoaded runs, so a listener that reads the adapter's state
        // sees it already updated.
        AdNetworkAdapter.markLoaded(ad)
        adapter.setLoadState(2, false)
        adapter.adCallback?.onLoaded()
    }

    override fun onClose() {
        when (kind) {
            // Kind 17 resumes its continuation with true; unlike onShowFailed it does not reset
            // AdShowState.
            17 -> {
                Log.d("AdHelper", "onClose: ")
                ContinuationUtils.resumeSafely(target as CancellableContinuation<Boolean>, true)
            }

            else -> {
                (target as SettingActivity).finish()
            }
        }
    }

    /**
     * Kind 12 was a banner load that also cleared its ad; PangleAdapter keeps no banner, so it only
     * reports like the default branch. Kind 11 ignores load errors.
     */
    override fun onError(model: PAGErrorModel) {
        // Kind 12 and the default branch run the same steps in the same order: log the reason, set
        // load state 3, tell the listener with code 0, then report to the reporter if one is set.
        when (kind) {
            12 -> {
                val loader = target as ImageTarget2
                val reason = PangleAdapter.describeErrorCode(loader.adapter as PangleAdapter, model.errorCode)
                val source = loader.adapter as PangleAdapter
                val placeName = source.getName()
                Logger.log(
                    "simple",
                    "reason : $reason , place name : $placeName , sdk : pangle , type : ${source.getSlotId()} , pid : ${source.getAdUnitId()}"
                )

                // State 3 is set before onLoadFailed, so the listener sees the failed state, just
                // as onAdLoaded sets state 2 before onLoaded.
                source.setLoadState(3, false)
                if (source.adCallback != null) {
                    source.adCallback?.onLoadFailed(0)
                }

                source.reporter?.reportLoadFailed(source.context, source.getName(), "pangle", source.getSlotId(), PangleAdapter.describeErrorCode(source, model.errorCode))
            }

            11 -> {

            }

            else -> {
                ((target as ImageTarget2).adapter as PangleAdapter).also {
                    val reason = PangleAdapter.describeErrorCode(it, model.errorCode)
                    val placeName = it.getName()
                    Logger.log(
                        "simple",
                        "reason : $reason , place name : $placeName , sdk : pangle , type : ${it.getSlotId()} , pid : ${it.getAdUnitId()}"
                    )

                    // The error code text is worked out twice, once for the log line and again for
                    // the reporter, through the same describeErrorCode call.
                    it.setLoadState(3, false)
                    if (it.adCallback != null) {
                        it.adCallback?.onLoadFailed(0)
                    }

                    it.reporter?.reportLoadFailed(it.context, it.getName(), "pangle", it.getSlotId(), PangleAdapter.describeErrorCode(it, model.errorCode))
                }
            }
        }
    }

    /**
     * Only kind 17 does anything on show, and that is a log line; the continuation is resumed
     * later by onClose or onShowFailed.
     */
    override fun onShow() {
        if (kind == 17) {
            Log.d("AdHelper", "onShow: ")
        }
    }

    /** Kind 25 starts the intents of a permission request from the fragment it holds. */
    fun startActivity(intent: Intent) {
        (target as Fragment).startActivity(intent)
    }

    /** Kind 25: as startActivity, with the result coming back to the fragment under requestCode. */
    fun startActivityForResult(intent: Intent, requestCode: Int) {
        @Suppress("DEPRECATION")
        (target as Fragment).startActivityForResult(intent, requestCode)
    }

    fun updateCountdown(secondsLeft: Long) {
        // At zero the watch-ad button switches to the reward_left_bg background with white text
        // and the reward_watch_ads label. Any other value, negatives included, only sets the
        // countdown text, for example 5 shows "5s" and -1 shows "-1s".
        if (secondsLeft == 0L) (target as RewardActivity).let {
            it.mBinding.watchAdButton.setBackgroundResource(R.drawable.reward_left_bg)
            it.mBinding.watchAdTitle.setTextColor(it.resources.getColor(R.color.white))
            it.mBinding.watchAdCountdown.setTextColor(it.resources.getColor(R.color.white))
            it.mBinding.watchAdCountdown.text = it.getString(R.string.reward_watch_ads)
        }
        else (target as RewardActivity).let { it.mBinding.watchAdCountdown.text = "${secondsLeft}s" }
    }

    /**
     * Only kind 14 has a custom form, and the rest use the default Object text (kind 21's text is in
     * MultiTaskHandlerLibraryParts.kt).
     */
    override fun toString(): String {
        // Kind 14 needs a String target: a target of "init" gives Phase('init'). Any other type
        // there throws from the cast.
        return when (kind) {
            14 -> {
                "Phase('${target as String}')"
            }

            else -> super.toString()
        }
    }


}
