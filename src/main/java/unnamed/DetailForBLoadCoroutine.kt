/*
 * Coroutine body that only calls loadDetail on the given detail activity, in whatever scope
 * launches it.
 */
package unnamed

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import kotlinx.coroutines.CoroutineScope

class DetailForBLoadCoroutine(
    private val detailActivity: DramaDetailActivityForB,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        detailActivity.loadDetail()
    }
}
