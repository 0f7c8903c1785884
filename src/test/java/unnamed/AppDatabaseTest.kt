/*
 * Runs each DAO of the shared AppDatabase against real SQLite under Robolectric. The @Before hook
 * clears every table on Dispatchers.IO, so rows from an earlier test can't leak in, though
 * generated ids keep counting.
 */
package unnamed

import androidx.room.util.performSuspending
import com.zenvovia.happy.look.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.getInstance(context)

    @Before
    fun clear() = runBlocking { withContext(Dispatchers.IO) { db.clearAllTables() } }

    /**
     * Builds a history row; playedAt is the time the list is read back by, and id % 30 fills the
     * chapter index.
     */
    private fun history(id: Int, playedAt: Long) =
        HistoryEntity("d$id", "c$id", "Drama $id", "cover$id", "EP.$id", 30, id % 30, 0L, 0L, playedAt, "", 0L)

    private fun collect(id: Int, playedAt: Long) =
        CollectEntity("d$id", "c$id", "Drama $id", "cover$id", "", "", 30, 1, 0L, playedAt)

    @Test
    fun historyIsReadBackNewestFirstAndCappedAt15() = runBlocking {
        val dao = db.dramaDao()
        for (i in 1..16) dao.insert(history(i, 1_000L * i))
        // Saving a drama again replaces its row instead of adding one.
        dao.insert(history(3, 99_000L))

        // Sixteen rows are stamped 1000 to 16000 ms, then d3 is restamped 99000. d3 is now newest,
        // d16 and d15 follow, and the cap of 15 drops d1, leaving d2 last.
        val list = dao.queryAll()
        assertEquals(15, list.size)
        assertEquals(listOf("d3", "d16", "d15"), list.take(3).map { it.dramaId })
        assertEquals("d2", list.last().dramaId)
        assertEquals("d3", dao.getLatestOne()!!.dramaId)
    }

    @Test
    fun collectIsAddedAndRemoved() = runBlocking {
        val dao = db.collectDao()
        dao.insert(collect(1, 1_000L))
        dao.insert(collect(2, 2_000L))
        assertEquals(setOf("d1", "d2"), dao.queryAll().map { it.dramaId }.toSet())
        assertEquals("d2", dao.getTop1()!!.dramaId)

        // Runs DeleteCollectBlock for d2 as the suspending block on the IO dispatcher; afterwards
        // d1 is both the only row and the top one.
        withContext(Dispatchers.IO, DeleteCollectBlock(context, "d2"))

        assertEquals(listOf("d1"), dao.queryAll().map { it.dramaId })
        assertEquals("d1", dao.getTop1()!!.dramaId)
    }

    @Test
    fun coinsOfTodayCountOnlyCoinsWonToday() = runBlocking {
        val dao = db.coinDao()
        // A sum over an empty table is SQL NULL, hence null rather than 0.
        assertNull(dao.queryCount())
        val now = System.currentTimeMillis()
        dao.insert(RewardRecord(0, "spin", now, 300, 1, false))
        dao.insert(RewardRecord(0, "checkin", now, 200, 1, false))
        dao.insert(RewardRecord(0, "spin", now - 86_400_000L, 1000, 1, false))
        dao.insert(RewardRecord(0, "spin", now, 2000, -1, false))
        dao.insert(RewardRecord(0, "ads_free", now, 10, 0, false))

        // Only the two rows stamped now with 1 in the fifth field count, 300 + 200 = 500. The
        // day-old row and the rows with -1 and 0 are left out.
        assertEquals(500, dao.queryCount())
        // The record list pages newest first; ids come from SQLite (its sequence outlives a clear).
        val page = performSuspending(dao.db, true, false, RewardRecordQuery(0))
        assertEquals(5, page.size)
        val ids = page.map { it.id }.sorted()
        assertEquals((ids[0]..ids[0] + 4).toList(), ids)
        assertEquals("spin", page.last().name)
        // With 4 as the argument, one of the five rows is returned.
        assertEquals(1, performSuspending(dao.db, true, false, RewardRecordQuery(4)).size)
    }

    @Test
    fun searchHistoryKeepsOneRowPerTextNewestFirst() = runBlocking {
        val dao = db.searchHistoryDao()
        dao.insert(SearchHistoryEntity("love", 1_000L))
        dao.insert(SearchHistoryEntity("ceo", 2_000L))
        dao.insert(SearchHistoryEntity("love", 3_000L))
        // love saved again at 3000 replaces its first row and moves ahead of ceo.
        assertEquals(listOf("love", "ceo"), dao.queryAll().map { it.text })

        dao.deleteAll()
        assertEquals(emptyList<SearchHistoryEntity>(), dao.queryAll())
    }
}
