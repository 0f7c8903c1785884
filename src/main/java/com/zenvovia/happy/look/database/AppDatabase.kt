/*
 * Declares the Room database. The entity list fixes its ten tables, and AppDatabase_Impl fills in
 * the abstract DAO getters. getInstance opens the file once per process with every migration from
 * DatabaseMigration attached. Callers share the one cached instance and get their DAOs from it.
 */
package com.zenvovia.happy.look.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import unnamed.CacheBean
import unnamed.CoinDao
import unnamed.CollectDao
import unnamed.CollectEntity
import unnamed.DatabaseMigration
import unnamed.DramaDao
import unnamed.HistoryEntity
import unnamed.LockBean
import unnamed.RecommendDramaDao
import unnamed.RecommendDramaEntity
import unnamed.RecommendShowDao
import unnamed.RecommendShowHistory
import unnamed.RewardRecord
import unnamed.SearchHistoryDao
import unnamed.SearchHistoryEntity
import unnamed.UserBehavior
import unnamed.UserBehaviorDao
import unnamed.WatchedChapter
import unnamed.WatchedDao

/**
 * The app's local Room database, schema version 14 (AppDatabaseOpenDelegate holds the tables).
 * Room finds the implementation AppDatabase_Impl by name; one instance serves the whole app.
 */
@Database(
    entities = [
        HistoryEntity::class, LockBean::class, CacheBean::class, WatchedChapter::class,
        CollectEntity::class, UserBehavior::class, RecommendDramaEntity::class, RewardRecord::class,
        SearchHistoryEntity::class, RecommendShowHistory::class,
    ],
    version = 14,
)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each getter returns one DAO object per database instance, built on the first call.
     */
    abstract fun dramaDao(): DramaDao
    abstract fun collectDao(): CollectDao
    abstract fun watchedDao(): WatchedDao
    abstract fun coinDao(): CoinDao
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun recommendShowDao(): RecommendShowDao
    abstract fun userBehaviorDao(): UserBehaviorDao
    abstract fun getRecommendDao(): RecommendDramaDao

    companion object {
        /**
         * The file name on disk; changing it makes Room open an empty new database instead of the
         * existing one.
         */
        private const val DATABASE_NAME = "drama_database"

        @Volatile
        private var instance: AppDatabase? = null

        /** The app's database, opened on first use with the application context. */
        @JvmStatic
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                // The second check under the lock means two threads racing past the first check
                // build only one database. The application context keeps the singleton from
                // holding an activity. No destructive fallback is set, so without a migration path
                // from the stored version to 14, Room fails on open.
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
                    .addMigrations(*DatabaseMigration.all())
                    .build()
                    .also { instance = it }
            }
    }
}
