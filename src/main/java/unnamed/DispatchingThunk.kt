package unnamed

import androidx.room.BaseRoomConnectionManager
import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan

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
		when (index) {
			0 -> {
				val wrapper = maximum as BaseRoomConnectionManager.DriverWrapper
				val name = scope as String
				return BaseRoomConnectionManager.DriverWrapper.a(
					minimum as BaseRoomConnectionManager,
					wrapper,
					name
				)
			}
			1 -> {
				val handshake = maximum as Handshake
				val address = scope as Address
				return ConnectPlan.a(minimum as CertificatePinner, handshake, address)
			}
			2 -> {
				// Branch 2 and the default branch launch a coroutine and return Unit at once
				// without waiting for it.
				val block = HistoryLoadCoroutine(maximum as LoadingState, scope as DramaHistoryActivity)
				(minimum as CoroutineScope).launch { block.run() }
				return Unit
			}
			else -> {
				// Any index other than 0, 1 or 2 takes this branch.
				val block = WebLoadCoroutine(maximum as WebPageCallback, scope as WebPageState)
				(minimum as CoroutineScope).launch(block = block)
				return Unit
			}
		}
	}
}
