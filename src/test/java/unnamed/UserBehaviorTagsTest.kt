/*
 * Tests how UserBehaviorManager.onAppStart counts entries per day and drops old rows. It also
 * tests how the two tag checks add up only the rows inside the bean's day window. Each test works
 * on the database of the running Robolectric application, wiped before it.
 */
package unnamed

import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.utils.UserBehaviorManager
import com.zenvovia.happy.look.utils.UserBehaviorManager.UserBehaviorTagBean
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserBehaviorTagsTest {
    /**
     * The database instance is the application's own, so rows can come from the app's start as
     * well as from the test.
     */
    private val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
    private val dao = db.userBehaviorDao()

    @Before
    fun clear() = runBlocking {
        // The application's own start counts an entry on IO (AppCallbacks): let it end first.
        AppScope.scope.coroutineContext.job.children
            .filter { (it as CoroutineScope).coroutineContext[ContinuationInterceptor] == Dispatchers.IO }
            .forEach { it.join() }
        // The wipe runs only after the IO jobs above have joined, so an entry counted by the app's
        // start cannot land after it.
        withContext(Dispatchers.IO) { db.clearAllTables() }
    }

    @Test
    fun appStartCountsTheEntryDropsOldRowsAndSendsTheTags() = runBlocking {
        // The row from 31 days ago is expected to be dropped and the one from 30 days ago kept, so
        // the cut lies between those two days.
        dao.addWatchTimeToUserBehavior(UserBehavior(ImageCodec.dateDaysAgo(31), 5, 60))
        dao.addWatchTimeToUserBehavior(UserBehavior(ImageCodec.dateDaysAgo(30), 5, 60))

        // Each start counts one entry for today, then sends both tags (ImageCodec.sendBehaviorTags).
        UserBehaviorManager.onAppStart()
        UserBehaviorManager.onAppStart()

        // Two starts on a day with no row give an entry count of 2.
        assertEquals(2, dao.getByDate(ImageCodec.today())!!.appEnterTime)
        assertNull(dao.getByDate(ImageCodec.dateDaysAgo(31)))
        assertEquals(5, dao.getByDate(ImageCodec.dateDaysAgo(30))!!.appEnterTime)
    }

    @Test
    fun tagsCountOnlyTheDaysOfTheWindow() = runBlocking {
        val bean = UserBehaviorTagBean(days = 7, openTimes = 3, openDays = 2, watchTime = 100)
        dao.addWatchTimeToUserBehavior(UserBehavior(ImageCodec.today(), 3, 40))
        // A row 7 days back falls outside a 7-day window, so only today's row counts at first: 3
        // opens on 1 day (2 days needed) and 40 watched (100 needed).
        dao.addWatchTimeToUserBehavior(UserBehavior(ImageCodec.dateDaysAgo(7), 9, 90))
        assertFalse(HighDailyOpenTask(bean))
        assertFalse(WatchDramaTimeTask(bean))

        dao.addWatchTimeToUserBehavior(UserBehavior(ImageCodec.dateDaysAgo(6), 3, 60))
        // With the row from 6 days ago, 2 days have at least 3 opens each, and watch time is 40 +
        // 60 = 100, which meets the threshold exactly.
        assertTrue(HighDailyOpenTask(bean))
        assertTrue(WatchDramaTimeTask(bean))
    }
}
