// Library-internal parts (kotlin collections/reflect toString helpers, Room, OkHttp DiskLruCache, Okio, Compose
// semantics, Moloco) of the merged class SwitchFunction, moved aside: nothing in the app builds these kinds; kept
// out of the build. Kinds 7 (TextLaunchTask) and 12 (OptionDialog) are app-side but nothing in the tree builds them
// and their classes are unknown, so they wait here too.
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.room.AmbiguousColumnResolver
import androidx.room.CoroutinesRoom
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.IOException
import java.util.Locale
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.launch
import okhttp3.internal.cache.DiskLruCache

/**
 * Dispatches invoke by kind: each case casts target and value to the types it needs, so a kind
 * paired with other objects throws ClassCastException. Every kind without its own case, such as 0,
 * 1, 4, 8, 14 or 19, falls through to the final else branch.
 */
class SwitchFunctionLibraryParts(val target: Any, val kind: Int) {
    /**
     * Every case returns something; the cases that only act return Unit.
     */
    fun invoke(value: Any?): Any? {
        when (kind) {
            2 -> return AmbiguousColumnResolver.c(target as xx1, value as List<*>)
            3 -> return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.e(target as Locale, value as SupportSQLiteDatabase)
            5 -> return CoroutinesRoom.Companion.a(target as Callable<*>, value as SQLiteConnection)
            6 -> return DiskLruCache.a(target as DiskLruCache, value as IOException)
            // Launches a TextLaunchTask with the text in the lifecycle scope and returns at once,
            // without waiting for it to finish.
            7 -> {
                val text = value as String
                (target as LifecycleCoroutineScope).launch(block = TextLaunchTask(text, null))
                return Unit
            }
            // Hands on the value together with the fixed name "listRecursively".
            9 -> return (target as fh0).onPathResult(value as mo1, "listRecursively")
            // Stores the value as the holder's error; a null value clears it.
            10 -> {
                (target as ErrorHolder).error = value as Throwable?
                return Unit
            }
            // Image semantics: copies the target's content description onto the receiver and sets
            // its role to Image.
            11 -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.contentDescription = (target as ImageSemantics).contentDescription
                receiver.role = Role.Image
                return Unit
            }
            // The selected index is always recorded, but the label is only written once the
            // dialog's view exists. An index outside options throws; with three options, index 2
            // shows options[2].name.
            12 -> {
                val index = value as Int
                val dialog = target as OptionDialog
                dialog.selectedIndex = index
                if (dialog.viewCreated) {
                    dialog.binding.selectedText.text = dialog.options[index].name
                }
                return Unit
            }
            13 -> return (target as IndexMapper).map(value as Int)
            15 -> return RoomConnectionManager.a(target as RoomConnectionManager, value as SupportSQLiteDatabase)
            16 -> return RoomDatabase.a(target as () -> Any?, value as SQLiteConnection)
            17 -> return RoomRawQuery.b(target as (SQLiteStatement) -> Unit, value as SQLiteStatement)
            18 -> return RoomSQLiteQuery.a(target as RoomSQLiteQuery, value as SQLiteStatement)
            // Renders a type projection as text. A null variance is the star projection and gives
            // "*"; otherwise the type's text gets the variance keyword, so a type shown as T with
            // OUT gives "out T".
            20 -> {
                val projection = value as KTypeProjection
                if (projection.variance == null) {
                    return "*"
                }
                // A type of class dj2 is rendered by its a(true); any other type uses toString().
                val typeString = (projection.type as? dj2)?.a(true) ?: projection.type.toString()
                // INVARIANT adds no keyword, so the type's text comes back unchanged.
                return when (projection.variance) {
                    KVariance.INVARIANT -> typeString
                    KVariance.IN -> "in $typeString"
                    KVariance.OUT -> "out $typeString"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> return com.moloco.sdk.internal.publisher.j0.n(
                target as com.moloco.sdk.acm.db.k,
                value as Continuation<Any?>,
            )
        }
    }
}
