package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Reads the ad mediation SDK's own impression database (for example "mpsdk.db"). The app never
 * creates or changes that file: it only opens it when it is there.
 */
class AdDatabaseHelper(
    context: Context,
    name: String,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int,
    openFlags: Int
) : SQLiteOpenHelper(context, name, factory, version) {

    /** The open database, or null when the SDK has not written its file yet. */
    var database: SQLiteDatabase? = null

    init {
        val file = context.getDatabasePath(name)
        if (file.exists()) {
            // openFlags 1 opens the SDK's file read-only; anything else read-write.
            val mode = if (openFlags == 1) SQLiteDatabase.OPEN_READONLY else SQLiteDatabase.OPEN_READWRITE
            database = try {
                SQLiteDatabase.openDatabase(file.absolutePath, factory, mode)
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    override fun close() {
        database?.close()
        database = null
        super.close()
    }
}
