/*
 * Holds many unrelated small actions behind one Function0. Each instance keeps a fixed target and
 * kind, so it runs the same branch on every call. invoke casts target to the type that branch
 * needs and returns one of three things: a pixel size taken from the screen width, a newly built
 * adapter, dialog or tab list, or Unit after a side effect such as showing an interstitial,
 * finishing an activity or restarting the app.
 */
package unnamed

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.reward.activity.RewardActivity
import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity
import com.zenvovia.happy.look.ui.activity.SplashActivity
import com.zenvovia.happy.look.ui.language.LanguageActivity
import com.zenvovia.happy.look.ui.media3play.detail.DetailMedia3PlayViewPage
import com.zenvovia.happy.look.ui.media3play.feedlist.ListMedia3PlayViewPage
import com.zenvovia.happy.look.ui.onboarding.ObBoardingActivity
import com.tencent.mmkv.MMKV

/**
 * Runs one of several fixed actions chosen by kind. target must have the type that kind casts it
 * to, or a ClassCastException is thrown. A kind not listed throws IllegalArgumentException.
 */
class LambdaDispatcher(val target: Any?, val kind: Int) : Function0<Any?> {

    /**
     * The return type is Any?, so a caller must cast a result back to the type its kind produces.
     * The branches that end in Unit are run only for their side effects.
     */
    override fun invoke(): Any? = when (kind) {
        // contentDeepToString prints nested arrays by their contents, not as array references.
        1  -> (target as Array<Any>).contentDeepToString()
        3  -> (target as DetailMedia3PlayViewPage).context.resources.displayMetrics.widthPixels
        4  -> {
            val self = target as DramaHistoryActivity
            val callback = AdEventHandler(self, 22)
            val adManager = AdManager.getInstance(self)
            // Any exception while looking up the interstitial unit id is caught. showInterstitial
            // is still called, with a null id.
            val adUnitId: String? = try {
                adManager.getAdUnitId("interstitial")
            } catch (e: Exception) {
                null
            }
            ServiceLocator.showInterstitial(self, adUnitId, "history_page", callback)
            Unit
        }
        // The width is a fixed share of the screen, truncated toward zero. For example, 1080 px *
        // 0.28 = 302.4, giving 302.
        // Home's cover rows and My List's DramaAdapter both take this width.
        5  -> (((target as? DramaCoverAdapter)?.context ?: (target as DramaAdapter).activity).resources.displayMetrics.widthPixels * 0.28f).toInt()
        // The result is truncated toward zero. For example, 1080 px * 0.27778 = 300.0024, giving
        // 300.
        6  -> ((target as DramaGridAdapter).context.resources.displayMetrics.widthPixels * 0.27778f).toInt()
        // Home's section rows and My List's DramaListAdapter both take this width.
        7  -> (((target as? DramaRowAdapter)?.context ?: (target as DramaListAdapter).activity).resources.displayMetrics.widthPixels * 0.28f).toInt()
        // Any List passes this cast whatever its element type. The same object is returned.
        10 -> target as List<*>
        11 -> {
            val activity = (target as HomeFragment).attachedContext as FragmentActivity
            DramaListAdapter2(activity)
        }
        12 -> ((target as DramaListAdapter2).context.resources.displayMetrics.widthPixels * 0.1389f).toInt()
        // Truncation is not rounding. For example, 1080 px * 0.287 = 309.96, giving 309.
        13 -> ((target as DramaThumbAdapter).context.resources.displayMetrics.widthPixels * 0.287f).toInt()
        15 -> {
            // The flag is written before the task is cleared and SplashActivity is started, so it
            // is already stored when the restart begins.
            MMKV.defaultMMKV().putBoolean("language_choose_show", true)
            val self = target as LanguageActivity
            // finishAffinity finishes this activity and the ones below it in the task with the
            // same affinity. startActivity is still called on the finishing activity afterwards.
            self.finishAffinity()
            val intent = Intent(self, SplashActivity::class.java).apply {
                putExtra("restart_by_language_set", true)
            }
            self.startActivity(intent)
            Unit
        }
        16 -> (target as ListMedia3PlayViewPage).context.resources.displayMetrics.widthPixels
        17 -> {
            val context = (target as DramaListFragment).hostActivity
            DramaListAdapter(context)
        }
        18 -> {
            val self = target as HomeFragment2
            // A new list is built on each call, so the titles are read from the current resources
            // each time. The tabs keep a fixed order, and each has a fixed tag string.
            listOf(
                TabInfo(self.getString(R.string.home),        "Home",      HomeFragment::class.java),
                TabInfo(self.getString(R.string.recommend),   "Recommend", RecommendFragment::class.java),
                TabInfo(self.getString(R.string.rank),        "Rank",      CollectViewModelHolder::class.java)
            )
        }
        19 -> {
            (target as ObBoardingActivity).finish()
            Unit
        }
        20 -> {
            val viewModel = target as TaskViewModel
            viewModel.rewardManager
            RewardManager.getRewardCoin()
        }
        21 -> {
            val activity = (target as RewardFragment)._activity
            // _activity must be a FragmentActivity or the cast throws. The dialog gets a
            // DispatchLambda of kind 12 that holds this fragment and the read and write calendar
            // permissions.
            RewardDialog(activity as FragmentActivity, DispatchLambda(12, target, arrayListOf(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR)))
        }
        22 -> ((target as RankAdapter).context.resources.displayMetrics.widthPixels * 0.2f).toInt()
        25 -> {
            val activity = (target as RecommendFragment).hostContext as FragmentActivity
            RecommendAdapter(activity)
        }
        27 -> {
            val self = target as RewardActivity
            self.onAdWatched()
            self.refreshPanel()
            Unit
        }
        // Kinds 0, 2, 8, 9, 14, 23, 24, 26, 28 and the old else branch (library internals) are in
        // lib/LambdaDispatcherLibraryParts.kt, out of the build.
        else -> throw IllegalArgumentException("LambdaDispatcher kind $kind")
    }
}
