package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Brings a database of an older schema version up to version 14 and keeps its rows: it creates
 * the tables that are missing and adds the columns that carry SQL defaults in the version 14
 * schema (the columns added to existing tables), where a table lacks them.
 */
class DatabaseMigration(startVersion: Int) : Migration(startVersion, SCHEMA_VERSION) {
    override fun migrate(connection: SQLiteConnection) {
        // Every CREATE statement of the open delegate is "IF NOT EXISTS", so existing tables stay.
        AppDatabaseOpenDelegate(null).createAllTables(connection)
        for ((table, column, definition) in ADDED_COLUMNS) {
            if (!hasColumn(connection, table, column)) {
                connection.execSQL("ALTER TABLE `$table` ADD COLUMN `$column` $definition")
            }
        }
    }

    private fun hasColumn(connection: SQLiteConnection, table: String, column: String): Boolean {
        val statement = connection.prepare("PRAGMA table_info(`$table`)")
        try {
            while (statement.step()) {
                // Column 1 of table_info is the column name.
                if (statement.getText(1) == column) return true
            }
            return false
        } finally {
            statement.close()
        }
    }

    companion object {
        const val SCHEMA_VERSION = 14

        private val ADDED_COLUMNS = listOf(
            Triple("history", "chapter_desc", "TEXT NOT NULL DEFAULT ''"),
            Triple("history", "preview_end_time", "INTEGER NOT NULL DEFAULT 0"),
            Triple("collect", "chapter_desc", "TEXT NOT NULL DEFAULT ''"),
            Triple("watched", "isUnLock", "INTEGER NOT NULL DEFAULT 1"),
            Triple("watched", "watchedTime", "INTEGER NOT NULL DEFAULT 0"),
        )

        /** One migration from each older version (1 to 13) to version 14. */
        @JvmStatic
        fun all(): Array<Migration> = Array(SCHEMA_VERSION - 1) { DatabaseMigration(it + 1) }
    }
}
