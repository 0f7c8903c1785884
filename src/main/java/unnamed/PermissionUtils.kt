package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {
    /** The permissions as a list, in the given order. */
    @JvmStatic
    fun toList(vararg permissions: String): List<String> = permissions.toList()
}

/** Whether every permission in the list is granted. */
fun hasPermissions(context: Context, permissions: List<String>): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
