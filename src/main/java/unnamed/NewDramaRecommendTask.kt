package unnamed

import android.app.Activity
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The new-drama step of MainActivity's start-up dialog queue: once a day, the first popular drama
 * not recommended in the days new_recommend_drama keeps is offered in CollectRecommendDialog, and
 * its showing is recorded for the day (RecommendClickHandler mode 1, DailyRecordUpdater).
 */
class NewDramaRecommendTask(
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val today = ImageCodec.today()
        val recommended = AppDatabase.getInstance(activity).getRecommendDao().queryAll()
        if (recommended.any { it.date == today }) return
        val popular = withContext(Dispatchers.IO) { PopularListLoader.load() }
        val drama = popular?.firstOrNull { p -> recommended.none { it.dramaId == p.dramaId } } ?: return
        val item = DetailItemForPlay(
            drama.dramaId, drama.dramaTitle, drama.dramaCover, drama.chapterId, "", drama.chapterTotal, drama.chapterNum
        )
        CollectRecommendDialog(activity, item).show(activity)
        RecommendClickHandler(activity, 1).invoke(drama)
    }
}
