package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.model.DramaHomeListBean
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The Home feed's data: the rows built so far (homeList, posted to homeListLiveData), the next
 * page to fetch, and the load state (1: the last page is in or loading stopped).
 */
class HomeListViewModel(application: Application) : AndroidViewModel(application) {

    /** The page HomeListBuilder adds next; 1 until the first page is in. */
    @Volatile
    var page = 1

    /** Rows in feed order; built on a background thread while the list shows copies. */
    val homeList: MutableList<DramaHomeListBean> = CopyOnWriteArrayList()

    val homeListLiveData = MutableLiveData<MutableList<DramaHomeListBean>>()

    /** 1 once no page follows. */
    @Volatile
    var loadMoreState = 0

    private val state = MutableLiveData<Int>()
    val loadState: LiveData<Int> get() = state

    /** Each section's dramas by name, as the pages came in. */
    val sections: MutableMap<String, List<DramaInfoItem>> = LinkedHashMap()

    /** Bumped by every reload, so answers to an earlier load are dropped. */
    @Volatile
    var generation = 0
        private set

    val netService: NetService by lazy {
        EntryPointResolver.get(getApplication(), ApiService::class.java).netService()
    }

    fun registerSection(name: String, list: List<DramaInfoItem>) {
        synchronized(sections) {
            sections[name] = list
        }
    }

    fun updateLoadState(state: Int) {
        this.state.postValue(state)
    }

    /** Starts the feed again from page 1. */
    suspend fun loadHomeData() {
        generation++
        page = 1
        loadMoreState = 0
        homeList.clear()
        synchronized(sections) {
            sections.clear()
        }
        HomeListLoader(this, 1).load()
    }

    /**
     * The recently watched dramas (newest first) as the HIS row shows them, each at the episode
     * reached; null with no history.
     */
    suspend fun loadHistory(): List<DramaInfoItem>? {
        val history = AppDatabase.getInstance(getApplication()).dramaDao().queryAll()
        if (history.isEmpty()) {
            return null
        }
        return history.map {
            DramaInfoItem(
                drama_id = it.dramaId,
                drama_title = it.dramaTitle,
                chapters = it.chapters,
                drama_cover = it.dramaCover,
                chapter_index = it.chapterIndex,
                chapter_id = it.chapterId,
                chapter_name = it.chapterName,
                chapter_desc = it.chapterDesc,
                watchedIndex = it.chapterIndex,
                watchedProgress = if (it.totalProgress > 0) it.progress.toFloat() / it.totalProgress else 0f,
            )
        }
    }
}
