package unnamed

import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.database.AppDatabase
import java.util.concurrent.Callable
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking

/**
 * The search history (table search_history_info): the searched words, newest first. Every read
 * and write runs on one thread, in the order asked, so a read after a save or clear sees it.
 */
object SearchHistoryStore {
    @JvmField
    val executor = ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())

    private fun dao() = AppDatabase.getInstance(DramaApplication.getApp()).searchHistoryDao()

    /** Records [text] as searched now; a word searched before moves to the front. */
    @JvmStatic
    fun save(text: String) {
        executor.execute {
            runBlocking { dao().insert(SearchHistoryEntity(text, System.currentTimeMillis())) }
        }
    }

    /** The latest searched words, newest first (blocks until the queued writes are done). */
    @JvmStatic
    fun load(): List<String> =
        executor.submit(Callable { runBlocking { dao().queryAll() }.map { it.text } }).get()

    @JvmStatic
    fun clear() {
        executor.execute { runBlocking { dao().deleteAll() } }
    }
}
