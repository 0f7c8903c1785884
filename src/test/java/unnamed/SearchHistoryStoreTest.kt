package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search history as the search screen records, reads and clears it. */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryStoreTest {

    @Test
    fun savedWordsReadBackNewestFirstOnceEachAndClearEmptiesThem() {
        SearchHistoryStore.clear()
        for (word in listOf("ceo", "werewolf", "ceo")) {
            SearchHistoryStore.save(word)
            // Rows are ordered by the time saved, in milliseconds.
            Thread.sleep(5)
        }
        // Reads queue behind the saves, so they see them without waiting.
        assertEquals(listOf("ceo", "werewolf"), SearchHistoryStore.load())

        SearchHistoryStore.clear()
        assertEquals(emptyList<String>(), SearchHistoryStore.load())
    }
}
