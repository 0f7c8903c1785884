// Library-internal parts (Room SharedSQLiteStatement) of the merged class DeferredAction, moved aside: nothing in the app builds these kinds; kept out of the build.
package unnamed.lib

import androidx.room.SharedSQLiteStatement

class DeferredActionLibraryParts(private val target: Any?, private val kind: Int) {
    fun invoke(): Any? {
        val self = target
        return when (kind) {
            2 -> SharedSQLiteStatement.a(self as SharedSQLiteStatement)
            else -> null
        }
    }
}
