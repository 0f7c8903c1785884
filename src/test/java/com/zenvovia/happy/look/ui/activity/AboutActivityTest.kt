/*
 * Checks that the About screen shows the number of episodes the database marks as watched. The
 * test clears Room and inserts three chapters, two with the watched flag (the third argument) set.
 * It then builds the activity and pumps the main looper until the count text appears or 5 s pass.
 * The expected text counts those two rows and ignores the unlocked-only one.
 */
package com.zenvovia.happy.look.ui.activity

import android.os.Looper
import com.zenvovia.happy.look.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.WatchedChapter

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    @Test
    fun aboutShowsHowManyEpisodesTheDatabaseHasMarkedWatched() {
        val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
        runBlocking {
            withContext(Dispatchers.IO) { db.clearAllTables() }
            db.watchedDao().insert(WatchedChapter("d1", "c1", true, true, 60_000L))
            db.watchedDao().insert(WatchedChapter("d1", "c2", true, false, 5_000L))
            // Unlocked but not watched: not counted.
            db.watchedDao().insert(WatchedChapter("d2", "c1", false, true, 0L))
        }
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // AboutWatchedCountJob reads the count on Room's executor and shows it on the main thread.
        val deadline = System.currentTimeMillis() + 5_000
        // The loop ends on non-empty text or at the deadline. On timeout, the assertion below
        // fails with empty text.
        while (about.mBinding.tvWatchedCount.text.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("You have watched 2 episodes", about.mBinding.tvWatchedCount.text.toString())
    }
}
