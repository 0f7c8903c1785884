package com.zenvovia.happy.look.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.ui.base.BaseActivity
import kotlinx.coroutines.launch
import unnamed.BackPressHandler
import unnamed.DispatchingThunk
import unnamed.DramaHistoryViewModel
import unnamed.HistoryLoadLambda
import unnamed.HistoryScreen
import unnamed.LambdaDispatcher
import unnamed.LoadingState

/**
 * The watch-history page: the dramas watched, newest first, in a grid (HistoryScreen). A tap
 * opens the drama where it was left. Leaving the page (back, or the back word) shows the
 * "history_page" interstitial first; the page closes when the ad does, or at once without one.
 */
class DramaHistoryActivity : BaseActivity() {

    lateinit var mDramaHistoryViewModel: DramaHistoryViewModel

    /** Set while the first load runs; the page shows its progress indicator meanwhile. */
    val loadingState = LoadingState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDramaHistoryViewModel = ViewModelProvider(this)[DramaHistoryViewModel::class.java]
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 0))
        setContentView(ComposeView(this).apply { setContent { HistoryScreen(this@DramaHistoryActivity) } })
        DispatchingThunk(lifecycleScope, loadingState, 2, this).invoke()
    }

    /** Back from a drama: the list is read again, as the drama just watched moved to the top. */
    override fun onRestart() {
        super.onRestart()
        lifecycleScope.launch(block = HistoryLoadLambda(this))
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DramaHistoryActivity::class.java))
        }

        /** Leaves the page through the "history_page" interstitial (LambdaDispatcher case 4). */
        @JvmStatic
        fun close(activity: DramaHistoryActivity) {
            LambdaDispatcher(activity, 4).invoke()
        }
    }
}
