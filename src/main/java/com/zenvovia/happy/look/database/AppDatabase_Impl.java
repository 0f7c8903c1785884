/*
 * Fills in AppDatabase's abstract parts for Room: the open delegate, the invalidation tracker,
 * table clearing and the eight DAO getters. The ten table names appear twice, in the tracker and
 * in clearAllTables. Both lists must match the tables AppDatabaseOpenDelegate creates. Each DAO is
 * given this database as its only argument.
 */
package com.zenvovia.happy.look.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.AppDatabaseOpenDelegate;
import unnamed.CoinDao;
import unnamed.CollectDao;
import unnamed.DramaDao;
import unnamed.RecommendDramaDao;
import unnamed.RecommendShowDao;
import unnamed.SearchHistoryDao;
import unnamed.UserBehaviorDao;
import unnamed.WatchedDao;

/**
 * Room's implementation of AppDatabase, in the shape of Room's generated code: the open delegate
 * creates and validates schema version 14, the invalidation tracker watches the ten tables, and
 * each DAO is made on first use.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /** The schema version that AppDatabaseOpenDelegate creates. */
    public static final int schemaVersion = 14;

    /**
     * Kotlin's lazy defaults to synchronized mode, so concurrent first calls still build only one
     * DramaDao; the same holds for the seven holders below.
     */
    private final Lazy<DramaDao> _dramaDao = LazyKt.lazy(() -> new DramaDao(this));
    private final Lazy<CollectDao> _collectDao = LazyKt.lazy(() -> new CollectDao(this));
    private final Lazy<WatchedDao> _watchedDao = LazyKt.lazy(() -> new WatchedDao(this));
    private final Lazy<CoinDao> _coinDao = LazyKt.lazy(() -> new CoinDao(this));
    private final Lazy<SearchHistoryDao> _searchHistoryDao = LazyKt.lazy(() -> new SearchHistoryDao(this));
    private final Lazy<RecommendShowDao> _recommendShowDao = LazyKt.lazy(() -> new RecommendShowDao(this));
    private final Lazy<UserBehaviorDao> _userBehaviorDao = LazyKt.lazy(() -> new UserBehaviorDao(this));
    private final Lazy<RecommendDramaDao> _recommendDramaDao = LazyKt.lazy(() -> new RecommendDramaDao(this));

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // The delegate is built around this instance so it can reach back into the database when a
        // connection opens.
        return new AppDatabaseOpenDelegate(this);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps stay empty: no table has an FTS shadow table and no view is tracked, so only
        // the ten named tables raise invalidations.
        Map<String, String> shadowTablesMap = new HashMap<>();
        Map<String, Set<String>> viewTables = new HashMap<>();
        // Names here must match the real table names; a table left out of this list is not tracked
        // for changes.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "history", "lock", "drama_preload_cache",
                "watched", "collect", "user_behavior", "new_recommend_drama", "award", "search_history_info",
                "recommend_show_history");
    }

    @Override
    public void clearAllTables() {
        // Deletes the rows of all ten tables. This list must stay equal to the tracker's, or a
        // table missing here keeps its rows.
        performClear(false, "history", "lock", "drama_preload_cache", "watched", "collect", "user_behavior",
                "new_recommend_drama", "award", "search_history_info", "recommend_show_history");
    }

    /** Called by the open delegate on every open, to attach invalidation tracking to the connection. */
    public void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public DramaDao dramaDao() {
        // getValue builds the DAO on the first call and returns the same object afterwards.
        return _dramaDao.getValue();
    }

    @Override
    public CollectDao collectDao() {
        return _collectDao.getValue();
    }

    @Override
    public WatchedDao watchedDao() {
        return _watchedDao.getValue();
    }

    @Override
    public CoinDao coinDao() {
        return _coinDao.getValue();
    }

    @Override
    public SearchHistoryDao searchHistoryDao() {
        return _searchHistoryDao.getValue();
    }

    @Override
    public RecommendShowDao recommendShowDao() {
        return _recommendShowDao.getValue();
    }

    @Override
    public UserBehaviorDao userBehaviorDao() {
        return _userBehaviorDao.getValue();
    }

    @Override
    public RecommendDramaDao getRecommendDao() {
        // AppDatabase's getRecommendDao is served from the RecommendDramaDao holder.
        return _recommendDramaDao.getValue();
    }
}
