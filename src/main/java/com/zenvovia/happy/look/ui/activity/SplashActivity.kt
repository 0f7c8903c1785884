package com.zenvovia.happy.look.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.tencent.mmkv.MMKV
import com.zenvovia.happy.look.ui.base.BaseActivity
import com.zenvovia.happy.look.ui.onboarding.ObBoardingActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.ActivitySplashBinding
import unnamed.AdEventHandler
import unnamed.AdManager
import unnamed.AppLog2
import unnamed.ContinuationUtils
import unnamed.LoginManager
import unnamed.MultiTaskHandler
import unnamed.SplashAdsCoroutine
import unnamed.SplashDelayLambda
import unnamed.SplashNotifyPermissionTask
import unnamed.SplashShowRequest
import unnamed.getIntPref
import unnamed.loadAdSyncStatus
import unnamed.saveDatedInt
import unnamed.saveDatedValue
import unnamed.sessionRefresh

/**
 * The launcher screen. On the first start it asks for consent (terms, privacy, notifications);
 * then it refreshes the user's session or logs in as a visitor, waits for a splash ad (up to 6 s),
 * shows it, and opens MainActivity with the link it was started with (a new user's first start,
 * the one that asked for consent, opens ObBoardingActivity instead). It is also started again
 * by AppForegroundTracker to show a splash ad when the app returns from the background.
 */
class SplashActivity : BaseActivity() {
    val tag = "SplashActivity"

    lateinit var mBinding: ActivitySplashBinding

    /** The splash video's player, while a splash video plays. */
    var player: ExoPlayer? = null

    /** Set when the splash video played to its end. */
    var videoCompleted = false

    private var started = false
    private var firstStart = false
    private var finished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        playSplashVideo()
        lifecycleScope.launch(block = SplashDelayLambda(this))
        if (MMKV.defaultMMKV().getBoolean(KEY_POLICY_AGREED, false)) {
            start()
        } else {
            // Shows the consent dialog; agreeing calls onPolicyAgreed.
            lifecycleScope.launch(block = SplashNotifyPermissionTask(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
    }

    /** The user accepted the terms in the consent dialog. */
    fun onPolicyAgreed() {
        MMKV.defaultMMKV().putBoolean(KEY_POLICY_AGREED, true)
        firstStart = true
        start()
    }

    /** The user declined the terms: the app does not start. */
    fun onPolicyDeclined() {
        finish()
    }

    private fun start() {
        if (started) return
        started = true
        lifecycleScope.launch {
            try {
                val loginManager = LoginManager.instance ?: LoginManager().also { LoginManager.instance = it }
                sessionRefresh(loginManager, MultiTaskHandler(this@SplashActivity, 0))
            } catch (e: Exception) {
                AppLog2.log(tag, "session: $e")
            }
            loadAdSyncStatus()
            SplashAdsCoroutine(this@SplashActivity).run()
        }
    }

    /** Shows the splash ad, if one is ready; returns when it closed (true) or failed (false). */
    suspend fun showAds(): Boolean = suspendCancellableCoroutine { continuation ->
        val listener = AdEventHandler(AdEventHandler(SplashShowRequest(this, continuation), 3), 3)
        val shown = try {
            AdManager.getInstance(this).showSplash(this, mBinding.splashAdContainer, listener)
        } catch (e: Exception) {
            AppLog2.log(tag, "showAds: $e")
            false
        }
        if (!shown) {
            ContinuationUtils.resumeSafely(continuation, false)
        } else if (!isTaskRoot && intent?.data == null) {
            // The splash ad on return, counted for ads_app_in_background_config's showMax and internal.
            saveDatedInt(getIntPref("today_splash_ads_show_count") + 1, "today_splash_ads_show_count")
            saveDatedValue("today_splash_ads_show_pre_time", System.currentTimeMillis().toString())
        }
    }

    /** Opens MainActivity (with this screen's link, if any), or onboarding, and closes the splash. */
    fun next() {
        if (finished || isFinishing) return
        finished = true
        if (!isTaskRoot && intent?.data == null) {
            // Shown over the running app (splash ad on return): just go back to it.
            finish()
            return
        }
        val main = Intent(this, if (firstStart) ObBoardingActivity::class.java else MainActivity::class.java)
        intent?.data?.let { main.data = it }
        startActivity(main)
        finish()
    }

    /** Plays the splash video when the build carries one (res/raw/splash_video); else the cover shows. */
    private fun playSplashVideo() {
        val videoId = resources.getIdentifier("splash_video", "raw", packageName)
        if (videoId == 0) return
        val exoPlayer = ExoPlayer.Builder(this).build()
        player = exoPlayer
        exoPlayer.setVideoTextureView(mBinding.splashVideoView)
        mBinding.splashVideoView.visibility = View.VISIBLE
        mBinding.splashCoverView.visibility = View.GONE
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) videoCompleted = true
            }
        })
        exoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse("android.resource://$packageName/$videoId")))
        exoPlayer.prepare()
        exoPlayer.play()
    }

    override fun onDestroy() {
        player?.release()
        player = null
        super.onDestroy()
    }

    companion object {
        /** The user accepted the terms in the consent dialog. */
        const val KEY_POLICY_AGREED = "sp_agree_policy"
    }
}
