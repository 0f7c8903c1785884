package unnamed

import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One callable shared by four call sites; index selects the branch and fixes the types minimum,
 * maximum and scope must have, or the casts throw.
 */
class DispatchingThunk(
	private val minimum: Any?,
	private val maximum: Any?,
	private val index: Int,
	private val scope: Any?,
) : () -> Any? {
	override fun invoke(): Any? {
		// Indexes 0 and 1 (Room, OkHttp internals) are in lib/DispatchingThunkLibraryParts.kt, out of
		// the build.
		when (index) {
			2 -> {
				// Branch 2 and the default branch launch a coroutine and return Unit at once
				// without waiting for it.
				val block = HistoryLoadCoroutine(maximum as LoadingState, scope as DramaHistoryActivity)
				(minimum as CoroutineScope).launch { block.run() }
				return Unit
			}
			else -> {
				// Any index other than 2 takes this branch.
				val block = WebLoadCoroutine(maximum as WebPageCallback, scope as WebPageState)
				(minimum as CoroutineScope).launch(block = block)
				return Unit
			}
		}
	}
}
