// Library-internal parts (Room BaseRoomConnectionManager, OkHttp ConnectPlan) of the merged class DispatchingThunk, moved aside: nothing in the app builds these kinds; kept out of the build.
package unnamed.lib

import unnamed.*

import androidx.room.BaseRoomConnectionManager
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan

class DispatchingThunkLibraryParts(
	private val minimum: Any?,
	private val maximum: Any?,
	private val index: Int,
	private val scope: Any?,
) {
	fun invoke(): Any? {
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
		}
		return null
	}
}
