package unnamed

import android.content.Context
import com.zenvovia.happy.look.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

/** Removes a drama from the local My List; CollectManager runs it on the IO dispatcher. */
class DeleteCollectBlock(private val context: Context, private val dramaId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppDatabase.getInstance(context).collectDao().delete(dramaId)
    }
}
