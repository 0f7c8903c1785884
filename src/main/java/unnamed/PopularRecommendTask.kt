package unnamed

import com.zenvovia.happy.look.utils.recommend.PopularRecommend
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** After a recommended drama was shown, records it as today's shown recommendation. */
class PopularRecommendTask(
    private val item: PopularRecommend,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        popularRecommend(item)
    }
}
