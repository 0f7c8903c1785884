package unnamed

import org.robolectric.RuntimeEnvironment
import com.zenvovia.happy.look.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())

    private fun history(id: Int, playedAt: Long) =
        HistoryEntity("d$id", "c$id", "Drama $id", "cover$id", "EP.$id", 30, id % 30, 0L, 0L, playedAt, "", 0L)

    @Test
    fun historyIsReadBackNewestFirstAndCappedAt15() = runBlocking {
        val dao = db.dramaDao()
        for (i in 1..16) dao.insert(history(i, 1_000L * i))
        // Saving a drama again replaces its row instead of adding one.
        dao.insert(history(3, 99_000L))

        val list = dao.queryAll()
        assertEquals(15, list.size)
        assertEquals(listOf("d3", "d16", "d15"), list.take(3).map { it.dramaId })
        assertEquals("d2", list.last().dramaId)
        assertEquals("d3", dao.getLatestOne()!!.dramaId)
    }
}
