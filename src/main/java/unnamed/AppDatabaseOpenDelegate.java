/*
 * Manages the schema life cycle of a ten-table Room database. It creates every table plus a master
 * row holding the identity hash, drops the ten data tables, starts the owning database's
 * invalidation tracker on open, and clears FTS sync triggers before migrations. It also checks
 * each live table against a hand-built expected description. Room drives these callbacks. Each
 * table's shape is written twice, once as CREATE SQL and once as TableInfo columns, so both copies
 * must be changed together, and the constructor's identity hash must equal the one inserted into
 * room_master_table.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.zenvovia.happy.look.database.AppDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class AppDatabaseOpenDelegate extends RoomOpenDelegate {
    /**
     * The generated database this delegate serves; only onOpen uses it, to set up change tracking.
     */
    public final AppDatabase_Impl database;

    public AppDatabaseOpenDelegate(AppDatabase_Impl appDatabase_Impl) {
        // Passes schema version 14, then the identity hash and the legacy hash that Room compares
        // with the stored one. The first string must equal the value written into
        // room_master_table in createAllTables, or Room will report a mismatch when it opens an
        // existing file.
        super(14, "35aa67dadb90f72b6d49c76ab4f19425", "b2312bb8af189aad0ed78934e9cb93fa");
        database = appDatabase_Impl;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // History keeps one row per drama because drama_id alone is the key, so a second row for
        // another chapter of the same drama conflicts with the existing one. chapter_desc and
        // preview_end_time carry defaults, so inserts that omit them still satisfy NOT NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `history` (`drama_id` TEXT NOT NULL, `chapter_id` TEXT NOT NULL, `drama_title` TEXT NOT NULL, `drama_cover` TEXT NOT NULL, `chapter_name` TEXT NOT NULL, `chapters` INTEGER NOT NULL, `chapter_index` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `total_progress` INTEGER NOT NULL, `last_play_time` INTEGER NOT NULL, `chapter_desc` TEXT NOT NULL DEFAULT '', `preview_end_time` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`drama_id`))");
        // The composite key (drama_id, chapter_id) allows one isLock value per chapter of each
        // drama.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `lock` (`drama_id` TEXT NOT NULL, `chapter_id` TEXT NOT NULL, `isLock` INTEGER NOT NULL, PRIMARY KEY(`drama_id`, `chapter_id`))");
        // One row per drama with an integer time column; no defaults, so every insert must supply
        // last_cache_time.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `drama_preload_cache` (`drama_id` TEXT NOT NULL, `last_cache_time` INTEGER NOT NULL, PRIMARY KEY(`drama_id`))");
        // Also keyed per chapter. isUnLock defaults to 1 and watchedTime to 0, and these DEFAULT
        // texts must match the defaults expected in onValidateSchema.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `watched` (`drama_id` TEXT NOT NULL, `chapter_id` TEXT NOT NULL, `isWatch` INTEGER NOT NULL, `isUnLock` INTEGER NOT NULL DEFAULT 1, `watchedTime` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`drama_id`, `chapter_id`))");
        // Keyed by drama_id alone like history, so this table also holds at most one row per
        // drama.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `collect` (`drama_id` TEXT NOT NULL, `chapter_id` TEXT NOT NULL, `drama_title` TEXT NOT NULL, `drama_cover` TEXT NOT NULL, `chapter_desc` TEXT NOT NULL DEFAULT '', `chapter_name` TEXT NOT NULL, `chapters` INTEGER NOT NULL, `chapter_index` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `last_play_time` INTEGER NOT NULL, PRIMARY KEY(`drama_id`))");
        // One row per date string, which is the sole key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_behavior` (`user_behavior_date` TEXT NOT NULL, `app_enter_time` INTEGER NOT NULL, `watch_time` INTEGER NOT NULL, PRIMARY KEY(`user_behavior_date`))");
        // Keyed by drama_id only, so a drama can appear once no matter which recommend_drama_date
        // it carries.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `new_recommend_drama` (`recommend_drama_date` TEXT NOT NULL, `drama_id` TEXT NOT NULL, PRIMARY KEY(`drama_id`))");
        // The only table with an INTEGER AUTOINCREMENT key; inserting a row with a null id lets
        // SQLite assign the next value.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `award` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `awardName` TEXT NOT NULL, `getMs` INTEGER NOT NULL, `coin` INTEGER NOT NULL, `type` INTEGER NOT NULL, `states` INTEGER NOT NULL)");
        // Keyed by the text itself, so a repeated text cannot create a second row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `search_history_info` (`text` TEXT NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`text`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `recommend_show_history` (`drama_id` TEXT NOT NULL, `show_count` INTEGER NOT NULL, PRIMARY KEY(`drama_id`))");
        // Room's own bookkeeping table. INSERT OR REPLACE keeps exactly one row with id 42 holding
        // the current identity hash, even if createAllTables runs again on a file where that row
        // exists.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35aa67dadb90f72b6d49c76ab4f19425')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // Drops only the ten data tables and leaves room_master_table in place. No table declares
        // foreign keys, so the drop order carries no dependency.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `history`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `lock`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `drama_preload_cache`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `watched`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `collect`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_behavior`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `new_recommend_drama`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `award`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `search_history_info`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `recommend_show_history`");
    }

    /**
     * No seeding after creation, so every table starts empty.
     */
    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        int i = AppDatabase_Impl.schemaVersion;
        // Starts the database's invalidation tracking on each opened connection, so Room can
        // report later table changes to its observers.
        database.initInvalidationTracker(connection);
    }

    /**
     * No extra work after migrations.
     */
    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        // Runs before any migration step and removes Room's FTS synchronization triggers through
        // its utility; every table here is a plain CREATE TABLE.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    /**
     * Reads each table's live structure with TableInfo.read and compares it with an expected
     * description built column by column. The first mismatch returns failure with an
     * Expected/Found message naming the table and its entity class, and the tables after it are
     * not checked. Success is returned only when all ten tables match.
     */
    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Each Column gives the name, SQL type, NOT NULL flag, position in the primary key and the
        // default as SQL text, or null when there is none. The key position is 0 for a non-key
        // column and 1 and 2 for the first and second key columns.
        Map<String, TableInfo.Column> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("drama_id", new TableInfo.Column("drama_id", "TEXT", true, 1, (String) null, 1));
        linkedHashMap.put("chapter_id", new TableInfo.Column("chapter_id", "TEXT", true, 0, (String) null, 1));
        linkedHashMap.put("drama_title", new TableInfo.Column("drama_title", "TEXT", true, 0, (String) null, 1));
        linkedHashMap.put("drama_cover", new TableInfo.Column("drama_cover", "TEXT", true, 0, (String) null, 1));
        linkedHashMap.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", true, 0, (String) null, 1));
        linkedHashMap.put("chapters", new TableInfo.Column("chapters", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap.put("chapter_index", new TableInfo.Column("chapter_index", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap.put("total_progress", new TableInfo.Column("total_progress", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap.put("last_play_time", new TableInfo.Column("last_play_time", "INTEGER", true, 0, (String) null, 1));
        // The default is the quoted literal '' exactly as written in the CREATE statement, so
        // changing only one of the two breaks validation.
        linkedHashMap.put("chapter_desc", new TableInfo.Column("chapter_desc", "TEXT", true, 0, "''", 1));
        linkedHashMap.put("preview_end_time", new TableInfo.Column("preview_end_time", "INTEGER", true, 0, "0", 1));
        // No foreign keys or indices are expected for this table, in line with its CREATE
        // statement.
        Set<TableInfo.ForeignKey> linkedHashSet = new LinkedHashSet<>();
        Set<TableInfo.Index> linkedHashSet2 = new LinkedHashSet<>();
        TableInfo tableInfo = new TableInfo("history", linkedHashMap, linkedHashSet, linkedHashSet2);
        // The companion reader is fetched once here and reused for every table below.
        TableInfo.Companion companion = TableInfo.Companion;
        TableInfo found = companion.read(connection, "history");
        // On mismatch both descriptions are printed, so the differing column can be found by
        // comparing them.
        if (!tableInfo.equals(found)) {
            return new RoomOpenDelegate.ValidationResult(false, "history(com.zenvovia.happy.look.database.HistoryBean).\n" + " Expected:\n" + tableInfo + "\n" + " Found:\n" + found);
        }
        Map<String, TableInfo.Column> linkedHashMap2 = new LinkedHashMap<>();
        linkedHashMap2.put("drama_id", new TableInfo.Column("drama_id", "TEXT", true, 1, (String) null, 1));
        // Key position 2 makes chapter_id the second key column, matching PRIMARY KEY(`drama_id`,
        // `chapter_id`). Swapping the key order in the SQL would require swapping the 1 and 2
        // here.
        linkedHashMap2.put("chapter_id", new TableInfo.Column("chapter_id", "TEXT", true, 2, (String) null, 1));
        linkedHashMap2.put("isLock", new TableInfo.Column("isLock", "INTEGER", true, 0, (String) null, 1));
        Set<TableInfo.ForeignKey> linkedHashSet3 = new LinkedHashSet<>();
        Set<TableInfo.Index> linkedHashSet4 = new LinkedHashSet<>();
        TableInfo tableInfo2 = new TableInfo("lock", linkedHashMap2, linkedHashSet3, linkedHashSet4);
        TableInfo found2 = companion.read(connection, "lock");
        if (!tableInfo2.equals(found2)) {
            return new RoomOpenDelegate.ValidationResult(false, "lock(com.zenvovia.happy.look.database.LockBean).\n" + " Expected:\n" + tableInfo2 + "\n" + " Found:\n" + found2);
        }
        // Two columns, with drama_id as the only key column at position 1.
        Map<String, TableInfo.Column> linkedHashMap3 = new LinkedHashMap<>();
        linkedHashMap3.put("drama_id", new TableInfo.Column("drama_id", "TEXT", true, 1, (String) null, 1));
        linkedHashMap3.put("last_cache_time", new TableInfo.Column("last_cache_time", "INTEGER", true, 0, (String) null, 1));
        Set<TableInfo.ForeignKey> linkedHashSet5 = new LinkedHashSet<>();
        Set<TableInfo.Index> linkedHashSet6 = new LinkedHashSet<>();
        TableInfo tableInfo3 = new TableInfo("drama_preload_cache", linkedHashMap3, linkedHashSet5, linkedHashSet6);
        TableInfo found3 = companion.read(connection, "drama_preload_cache");
        if (!tableInfo3.equals(found3)) {
            return new RoomOpenDelegate.ValidationResult(false, "drama_preload_cache(com.zenvovia.happy.look.database.CacheBean).\n" + " Expected:\n" + tableInfo3 + "\n" + " Found:\n" + found3);
        }
        Map<String, TableInfo.Column> linkedHashMap4 = new LinkedHashMap<>();
        linkedHashMap4.put("drama_id", new TableInfo.Column("drama_id", "TEXT", true, 1, (String) null, 1));
        linkedHashMap4.put("chapter_id", new TableInfo.Column("chapter_id", "TEXT", true, 2, (String) null, 1));
        linkedHashMap4.put("isWatch", new TableInfo.Column("isWatch", "INTEGER", true, 0, (String) null, 1));
        // The expected defaults "1" and "0" mirror the DEFAULT clauses of the watched table's
        // CREATE statement.
        linkedHashMap4.put("isUnLock", new TableInfo.Column("isUnLock", "INTEGER", true, 0, "1", 1));
        linkedHashMap4.put("watchedTime", new TableInfo.Column("watchedTime", "INTEGER", true, 0, "0", 1));
        Set<TableInfo.ForeignKey> linkedHashSet7 = new LinkedHashSet<>();
        Set<TableInfo.Index> linkedHashSet8 = new LinkedHashSet<>();
        TableInfo tableInfo4 = new TableInfo("watched", linkedHashMap4, linkedHashSet7, linkedHashSet8);
        TableInfo found4 = companion.read(connection, "watched");
        if (!tableInfo4.equals(found4)) {
            return new RoomOpenDelegate.ValidationResult(false, "watched(com.zenvovia.happy.look.database.WatchedBean).\n" + " Expected:\n" + tableInfo4 + "\n" + " Found:\n" + found4);
        }
        // Same columns as history but without total_progress and preview_end_time.
        Map<String, TableInfo.Column> linkedHashMap5 = new LinkedHashMap<>();
        linkedHashMap5.put("drama_id", new TableInfo.Column("drama_id", "TEXT", true, 1, (String) null, 1));
        linkedHashMap5.put("chapter_id", new TableInfo.Column("chapter_id", "TEXT", true, 0, (String) null, 1));
        linkedHashMap5.put("drama_title", new TableInfo.Column("drama_title", "TEXT", true, 0, (String) null, 1));
        linkedHashMap5.put("drama_cover", new TableInfo.Column("drama_cover", "TEXT", true, 0, (String) null, 1));
        // chapter_desc is listed before chapter_name here, in the same order as this table's
        // CREATE statement.
        linkedHashMap5.put("chapter_desc", new TableInfo.Column("chapter_desc", "TEXT", true, 0, "''", 1));
        linkedHashMap5.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", true, 0, (String) null, 1));
        linkedHashMap5.put("chapters", new TableInfo.Column("chapters", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap5.put("chapter_index", new TableInfo.Column("chapter_index", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap5.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap5.put("last_play_time", new TableInfo.Column("last_play_time", "INTEGER", true, 0, (String) null, 1));
        Set<TableInfo.ForeignKey> linkedHashSet9 = new LinkedHashSet<>();
        Set<TableInfo.Index> linkedHashSet10 = new LinkedHashSet<>();
        TableInfo tableInfo5 = new TableInfo("collect", linkedHashMap5, linkedHashSet9, linkedHashSet10);
        TableInfo found5 = companion.read(connection, "collect");
        if (!tableInfo5.equals(found5)) {
            return new RoomOpenDelegate.ValidationResult(false, "collect(com.zenvovia.happy.look.database.CollectBean).\n" + " Expected:\n" + tableInfo5 + "\n" + " Found:\n" + found5);
        }
        Map<String, TableInfo.Column> linkedHashMap6 = new LinkedHashMap<>();
        // The date text is the single key column.
        linkedHashMap6.put("user_behavior_date", new TableInfo.Column("user_behavior_date", "TEXT", true, 1, (String) null, 1));
        linkedHashMap6.put("app_enter_time", new TableInfo.Column("app_enter_time", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap6.put("watch_time", new TableInfo.Column("watch_time", "INTEGER", true, 0, (String) null, 1));
        Set<TableInfo.ForeignKey> linkedHashSet11 = new LinkedHashSet<>();
        Set<TableInfo.Index> linkedHashSet12 = new LinkedHashSet<>();
        TableInfo tableInfo6 = new TableInfo("user_behavior", linkedHashMap6, linkedHashSet11, linkedHashSet12);
        TableInfo found6 = companion.read(connection, "user_behavior");
        if (!tableInfo6.equals(found6)) {
            return new RoomOpenDelegate.ValidationResult(false, "user_behavior(com.zenvovia.happy.look.database.UserBehaviorBean).\n" + " Expected:\n" + tableInfo6 + "\n" + " Found:\n" + found6);
        }
        Map<String, TableInfo.Column> linkedHashMap7 = new LinkedHashMap<>();
        // recommend_drama_date is listed first but has key position 0; drama_id at position 1 is
        // the only key column.
        linkedHashMap7.put("recommend_drama_date", new TableInfo.Column("recommend_drama_date", "TEXT", true, 0, (String) null, 1));
        linkedHashMap7.put("drama_id", new TableInfo.Column("drama_id", "TEXT", true, 1, (String) null, 1));
        Set<TableInfo.ForeignKey> linkedHashSet13 = new LinkedHashSet<>();
        Set<TableInfo.Index> linkedHashSet14 = new LinkedHashSet<>();
        TableInfo tableInfo7 = new TableInfo("new_recommend_drama", linkedHashMap7, linkedHashSet13, linkedHashSet14);
        TableInfo found7 = companion.read(connection, "new_recommend_drama");
        if (!tableInfo7.equals(found7)) {
            return new RoomOpenDelegate.ValidationResult(false, "new_recommend_drama(com.zenvovia.happy.look.database.NewRecommendDramaBean).\n" + " Expected:\n" + tableInfo7 + "\n" + " Found:\n" + found7);
        }
        Map<String, TableInfo.Column> linkedHashMap8 = new LinkedHashMap<>();
        // The Column description has no slot for AUTOINCREMENT, so only the type, nullability and
        // key position of id are compared.
        linkedHashMap8.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
        linkedHashMap8.put("awardName", new TableInfo.Column("awardName", "TEXT", true, 0, (String) null, 1));
        linkedHashMap8.put("getMs", new TableInfo.Column("getMs", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap8.put("coin", new TableInfo.Column("coin", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap8.put("type", new TableInfo.Column("type", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap8.put("states", new TableInfo.Column("states", "INTEGER", true, 0, (String) null, 1));
        Set<TableInfo.ForeignKey> linkedHashSet15 = new LinkedHashSet<>();
        Set<TableInfo.Index> linkedHashSet16 = new LinkedHashSet<>();
        TableInfo tableInfo8 = new TableInfo("award", linkedHashMap8, linkedHashSet15, linkedHashSet16);
        TableInfo found8 = companion.read(connection, "award");
        if (!tableInfo8.equals(found8)) {
            return new RoomOpenDelegate.ValidationResult(false, "award(com.zenvovia.happy.look.database.AwardBean).\n" + " Expected:\n" + tableInfo8 + "\n" + " Found:\n" + found8);
        }
        Map<String, TableInfo.Column> linkedHashMap9 = new LinkedHashMap<>();
        // The search text itself is the key column.
        linkedHashMap9.put("text", new TableInfo.Column("text", "TEXT", true, 1, (String) null, 1));
        linkedHashMap9.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, (String) null, 1));
        Set<TableInfo.ForeignKey> linkedHashSet17 = new LinkedHashSet<>();
        Set<TableInfo.Index> linkedHashSet18 = new LinkedHashSet<>();
        TableInfo tableInfo9 = new TableInfo("search_history_info", linkedHashMap9, linkedHashSet17, linkedHashSet18);
        TableInfo found9 = companion.read(connection, "search_history_info");
        if (!tableInfo9.equals(found9)) {
            return new RoomOpenDelegate.ValidationResult(false, "search_history_info(com.zenvovia.happy.look.database.SearchHistoryInfo).\n" + " Expected:\n" + tableInfo9 + "\n" + " Found:\n" + found9);
        }
        Map<String, TableInfo.Column> linkedHashMap10 = new LinkedHashMap<>();
        // This is the last table, and its test is inverted: a match returns success with no
        // message, and a mismatch falls through to the failure below.
        linkedHashMap10.put("drama_id", new TableInfo.Column("drama_id", "TEXT", true, 1, (String) null, 1));
        linkedHashMap10.put("show_count", new TableInfo.Column("show_count", "INTEGER", true, 0, (String) null, 1));
        Set<TableInfo.ForeignKey> linkedHashSet19 = new LinkedHashSet<>();
        Set<TableInfo.Index> linkedHashSet20 = new LinkedHashSet<>();
        TableInfo tableInfo10 = new TableInfo("recommend_show_history", linkedHashMap10, linkedHashSet19, linkedHashSet20);
        TableInfo found10 = companion.read(connection, "recommend_show_history");
        if (tableInfo10.equals(found10)) {
            return new RoomOpenDelegate.ValidationResult(true, (String) null);
        }
        // Reached only when recommend_show_history differs from the expected description.
        return new RoomOpenDelegate.ValidationResult(false, "recommend_show_history(com.zenvovia.happy.look.database.RecommendShowHistoryBean).\n" + " Expected:\n" + tableInfo10 + "\n" + " Found:\n" + found10);
    }
}
