package unnamed

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.room.util.performSuspending
import com.zenvovia.happy.look.database.AppDatabase

/** The history page's data: the dramas watched, newest first, and how many there are. */
class DramaHistoryViewModel(application: Application) : AndroidViewModel(application) {
    val history: MutableState<List<HistoryEntity>> = mutableStateOf(emptyList())

    /** The count the page's title shows (historyCount). */
    val count: MutableState<Int> = mutableStateOf(0)

    /** Reads the 40 most recently played dramas, newest first (DramaQueryLambda case 16). */
    suspend fun loadHistory() {
        val dao = AppDatabase.getInstance(getApplication()).dramaDao()
        @Suppress("UNCHECKED_CAST")
        val rows = performSuspending(dao.db, true, false, DramaQueryLambda(16)) as List<HistoryEntity>?
        history.value = rows.orEmpty()
    }

    fun historyCount(size: Int) {
        count.value = size
    }
}
