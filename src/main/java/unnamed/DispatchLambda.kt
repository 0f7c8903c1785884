/*
 * Acts as one callback whose integer kind picks the job, casting the stored target and argument,
 * and the input given at call time, to the types that kind expects. One group of kinds writes a
 * stored entity through a DAO's insert adapter on the SQLite connection passed in, and kind 0 runs
 * raw SQL on the database passed in. The other kinds drive screens: Compose history items, a
 * history thumbnail, which main-screen prompt comes next, reward and reward-record results, and
 * search refresh. Every branch returns Unit, and a kind paired with the wrong objects fails with a
 * ClassCastException.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hjq.permissions.ActivityStarter
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.reward.PrizeConfig
import com.zenvovia.happy.look.reward.activity.RewardActivity
import com.zenvovia.happy.look.reward.activity.RewardRecordActivity
import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.widget.BaseWidgetProvider
import com.zenvovia.happy.look.ui.widget.WidgetActivity
import com.tencent.mmkv.MMKV
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DispatchLambda(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Function1<Any?, Any?> {

    /**
     * The label becomes target and the activity becomes argument, which is the order kind 2's
     * casts read them back in.
     */
    constructor(activity: Activity, label: String) : this(2, label, activity)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (kind) {
        0  -> {
            // The argument array supplies the bind values for the placeholders in sql, in order.
            val sql = target as String; val args = argument as Array<Any?>
            (input as SupportSQLiteDatabase).execSQL(sql, args)
            Unit
        }
        1  -> {
            (target as CoinDao).insertAdapter.insert(input as SQLiteConnection, argument as RewardRecord)
            Unit
        }
        2 -> {
            val ctx = argument as Activity; val lbl = target as String
            WidgetActivity.start(ctx, lbl)
            Analytics.getInstance().logEvent("widgets_toast_click", lbl)
            Unit
        }
        3  -> {
            (target as CollectDao).insertAdapter.insert(input as SQLiteConnection, argument as CollectEntity)
            Unit
        }
        // Kind 4 (OkHttp DiskLruCache internals) is in lib/DispatchLambdaLibraryParts.kt, out of the
        // build.
        5 -> {
            val historyState = target as State<*>; val stateHolder = argument as DramaHistoryActivity
            input as LazyGridScope
            // The state is read once, so the item count and every item lambda see the same list
            // snapshot.
            val history = historyState.value as List<*>
            // No key and no span are passed, so grid items are identified by position and take the
            // default span.
            input.items(
                history.size,
                null,
                null,
                HistoryContentType(history, 0),
            ) { index -> HistoryItemContent(0, history, stateHolder, index) }
            Unit
        }
        6 -> {
            val call = argument as HistoryThumbHolder
            val job = input as HistoryEntity?
            val binding = call.binding as HistoryThumbBinding
            // A null entity hides the whole thumbnail container instead of leaving stale content
            // in it.
            if (job != null) {
                binding.container.setOnClickListener(ClickHandler(2, call, job))
                // The runnable is queued on the container's message queue, and only while the
                // holder's shown flag is false.
                if (!call.shown) {
                    val container = binding.container
                    container.post(ThumbnailRunnable(call, true, container, 0))
                }
                val thumbnail = binding.coverView
                Glide.with(thumbnail).load(job.dramaCover).centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(thumbnail)
                binding.titleView.text = job.dramaTitle
                binding.subtitleView.text = job.chapterName
                // This event is logged on every bind that has an entity, not just the first one.
                Analytics.getInstance().logEvent("bottom_history_thumbnail_show")
            } else {
                binding.container.visibility = View.GONE
            }
            Unit
        }
        7  -> {
            (target as DramaDao).insertAdapter.insert(input as SQLiteConnection, argument as HistoryEntity)
            Unit
        }
        8  -> {
            val activity = target as MainActivity; val call = argument as AsyncCheckLauncher
            input as String
            AppLog2.log("MainActivity", "observerDialog collectLatest: $input ${!DramaApplication.launchDialogHandled}")
            if (input == "next_show") {
                var status: MainActivity? = activity
                // The flag is set before the check, so this block runs only for a next_show that
                // arrives while the flag is still false.
                if (!DramaApplication.launchDialogHandled) {
                    DramaApplication.launchDialogHandled = true
                    // The main screen asks for the pending rate-us prompt (RatingSourceHolder).
                    if (!AppLaunchUtils.isFirstLaunchToday() && call.runCheck(activity)) {
                        // A null status records that runCheck returned true here, which suppresses
                        // the recommendation below. On the first launch of the day, runCheck is
                        // skipped here and is called only in the check below.
                        status = null
                    }
                }
                // Reached only when no rate dialog was shown here and runCheck returns
                // false: the new-drama recommendation.
                if (status != null && !call.runCheck(activity)) {
                    activity.lifecycleScope.launch(block = NewDramaRecommendTask(activity, null))
                }
            } else if (input == "drama_back") {
                var launched = true
                // Widget prompts are considered only for the "Add" variant. Every other path
                // clears launched and falls through to the recommendation check.
                if (ExperimentConfig.getVariant(ShortsExperimentKeys.desktop_widget) == "Add") {
                    val time = MMKV.defaultMMKV()!!.getLong("mylist_widget_show_time", 0L)
                    // A stored time of 0 or less means the my-list widget prompt has never been
                    // shown. It is offered only once BaseWidgetProvider is initialized.
                    if (BaseWidgetProvider.initialized && time <= 0L) {
                        activity.lifecycleScope.launch(block = MyListWidgetPromptTask(activity, null))
                    } else if (!MMKV.defaultMMKV()!!.getBoolean("his_widget_show", false)) {
                        // History widget prompt has not been shown yet.
                        val td = Date(time)
                        val date = Date(System.currentTimeMillis())
                        var sameDay = false
                        try {
                            // Both instants are formatted to day strings in the default time zone,
                            // so two times on the same calendar day compare equal. A stored time
                            // of 0 lies far in the past, so it never counts as today.
                            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                            val shownDay = format.format(td)
                            val today = format.format(date)
                            sameDay = TextUtils.equals(shownDay, today)
                        } catch (e: Exception) {
                            // A failed comparison counts as a different day.
                        }
                        if (!sameDay) {
                            activity.lifecycleScope.launch(block = HistoryWidgetPromptTask(activity, null))
                        } else {
                            launched = false
                        }
                    } else {
                        launched = false
                    }
                } else {
                    launched = false
                }
                // When no widget prompt was launched, runCheck is tried before falling back to the
                // new-drama recommendation.
                if (!launched) {
                    activity.lifecycleScope
                    if (!call.runCheck(activity)) {
                        activity.lifecycleScope.launch(block = NewDramaRecommendTask(activity, null))
                    }
                }
            }
            Unit
        }
        9  -> {
            input as LazyListScope
            val items = (target as State<*>).value as List<*>
            // This is the list form of kind 5's grid items. The argument is cast inside the item
            // lambda, so a wrong type fails only when an item is composed.
            input.items(
                items.size,
                null,
                HistoryContentType(items, 1),
            ) { index -> HistoryItemContent(1, items, argument as DramaHistoryActivity, index) }
            Unit
        }
        10  -> {
            val bh = argument as RecommendDramaEntity
            (target as RecommendDramaDao).insertAdapter.insert(input as SQLiteConnection, bh)
            Unit
        }
        // Kind 11 (a gift list that nothing builds; RewardFragment has no gift adapter) is in
        // lib/DispatchLambdaLibraryParts.kt, out of the build.
        12 -> {
            // The input is the outcome of the reminder prompt. The success event is logged even
            // when the fragment has no activity and nothing is opened.
            if (input as Boolean) {
                val fragment = target as RewardFragment
                val activity = fragment.activity
                if (activity != null) {
                    val requestList = argument as ArrayList<String>
                    // Both branches open the app settings screen through an ActivityStarter with
                    // code 25. Only a non-empty request list asks for a result, with request code
                    // 1025.
                    if (requestList.isEmpty()) {
                        val intent = ServiceLocator.getAppSettingsIntent(activity)
                        startActivitySafely(ActivityStarter(fragment, 25), intent)
                    } else {
                        // Calendar permissions are granted on the app's own settings page.
                        val intent = ServiceLocator.getAppSettingsIntent(activity)
                        startActivityForResultSafely(ActivityStarter(fragment, 25), intent, 1025)
                    }
                }
                Analytics.getInstance().logEvent("reward_reminder_pop_success")
            } else {
                Analytics.getInstance().logEvent("reward_reminder_pop_fail")
            }
            Unit
        }
        13 -> {
            (target as RecommendShowDao).insertAdapter.insert(input as SQLiteConnection, argument as RecommendShowHistory)
            Unit
        }
        14 -> {
            val index = input as Int?
            val reward = target as RewardActivity
            // Index 0 closes the screen, 1 launches the prize task, and 2 restarts the prize
            // animation. Null and any other value do nothing.
            when (index) {
                0 -> reward.finish()
                1 -> {
                    val prize = argument as PrizeConfig
                    reward.lifecycleScope.launch(block = PrizeRewardTask(reward, prize, null))
                }
                2 -> (reward.mBinding as RewardBinding).prizeView.startPlay()
            }
            Unit
        }
        15 -> {
            val records = input as List<RewardRecord>?
            val rv = argument as RewardRecordData
            val stateHolder = target as RewardRecordActivity
            // The records are stored first and then read back from awardList, and that read-back
            // value decides which view is visible. The loading view is hidden either way.
            stateHolder.awardList = records
            val current = stateHolder.awardList
            if (current.isNullOrEmpty()) {
                stateHolder.mBinding.emptyView.visibility = View.VISIBLE
                stateHolder.mBinding.recyclerView.visibility = View.GONE
                stateHolder.mBinding.loadingView.visibility = View.GONE
            } else {
                stateHolder.mBinding.recyclerView.visibility = View.VISIBLE
                stateHolder.mBinding.emptyView.visibility = View.GONE
                stateHolder.mBinding.loadingView.visibility = View.GONE
                // The diff is computed against the adapter's old records, so it must run before
                // they are cleared and replaced. dispatchUpdatesTo must follow the replacement.
                val result = DiffUtil.calculateDiff(RewardRecordDiffCallback(rv, current))
                rv.records.clear()
                rv.records.addAll(current)
                result.dispatchUpdatesTo(rv)
            }
            Unit
        }
        16 -> {
            val enabled = input as Boolean
            val rv = target as SearchResultAdapter
            val fragment = rv.activity
            // The search task runs on Dispatchers.Default only when enabled. The keyword refresh
            // and the rebind of item 0 happen in both cases.
            if (enabled) {
                fragment.lifecycleScope.launch(Dispatchers.Default, block = SearchCoroutineTask(2, null))
            }
            (argument as SearchKeywordUpdater).refresh(fragment)
            rv.notifyItemChanged(0)
            Unit
        }
        17 -> {
            val dao = target as SearchHistoryDao
            val ht = argument as SearchHistoryEntity
            (dao.insertAdapter).insert(input as SQLiteConnection, ht)
            Unit
        }
        18 -> {
            (target as UserBehaviorDao).insertAdapter.insert(input as SQLiteConnection, argument as UserBehavior)
            Unit
        }
        else -> {
            (target as WatchedDao).insertAdapter.insert(input as SQLiteConnection, argument as WatchedChapter)
            Unit
        }
    }
}
