/*
 * Bundles many small callbacks behind one Function1, with the int queryId fixed at construction
 * choosing which one invoke runs. Most ids take an open SQLite connection, prepare one fixed SQL
 * statement against the history, collect, award, watched, recommend or search tables, map the rows
 * to entity objects or plain values, and close the statement before returning. A few ids instead
 * take a String, a DetailItemForPlay or an already-prepared statement, and some return Unit after
 * a side effect such as deleting rows, posting to AsyncCheckLauncher.liveData or calling
 * NextShowHolder.listener. The private query methods are reached only through invoke, and the
 * argument's expected type depends entirely on queryId, so a mismatched argument fails at the
 * cast.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves as many different callbacks; which one an instance is depends only on queryId.
 * The raw Function1 type means invoke accepts any Object, so the compiler cannot check that a
 * caller passes the kind of argument the chosen branch casts to.
 */
public final class DramaQueryLambda implements Function1 {
    /**
     * Set once in the constructor and never changed, so an instance always runs the same branch of
     * invoke. Any value without its own case, such as 8 or a negative number, runs the default
     * branch, which reads the watched table.
     */
    public final int queryId;

    /**
     * Stores the selector and nothing else; building an instance prepares no statement and touches
     * no database, so all work happens later in invoke.
     */
    public DramaQueryLambda(int queryId) {
        this.queryId = queryId;
    }

    /**
     * Returns up to 15 history rows as HistoryEntity objects, newest last_play_time first, or an
     * empty list when the table has no rows. Reached only from invoke case 13; the Object
     * parameter and return type match the untyped Function1 calling style used there.
     */
    private final Object queryHistoryList(Object _connection) {
        // The cast throws ClassCastException if the caller passed something other than a
        // connection, before any SQL runs.
        final SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        // Fails fast with a Kotlin intrinsic exception on a null connection, so prepare below is
        // never called on null.
        Intrinsics.checkNotNullParameter(_connection_1, "_connection");
        // SELECT * means column positions are not fixed in code; they are resolved by name right
        // after, so reordering columns in the table does not break the mapping below.
        final SQLiteStatement _stmt = _connection_1.prepare("SELECT * FROM history ORDER BY last_play_time DESC LIMIT 15");
        try {
            // Each index is looked up once per query, before the loop, and reused for every row.
            // getColumnIndexOrThrow throws if the result set lacks the named column, so renaming a
            // column in the table without changing these names makes the query fail instead of
            // reading the wrong data.
            final int _columnIndexOfDramaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_id");
            final int _columnIndexOfChapterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_id");
            final int _columnIndexOfDramaTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_title");
            final int _columnIndexOfDramaCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_cover");
            final int _columnIndexOfChapterName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_name");
            final int _columnIndexOfChapters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapters");
            final int _columnIndexOfChapterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_index");
            final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
            final int _columnIndexOfTotalProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_progress");
            final int _columnIndexOfLastPlayTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_play_time");
            final int _columnIndexOfChapterDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_desc");
            final int _columnIndexOfPreviewEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "preview_end_time");
            // Built empty and filled row by row, so a table with no rows yields an empty list,
            // never null.
            final List<HistoryEntity> _result = new ArrayList<HistoryEntity>();
            // step advances to the next row and returns false after the last one; the LIMIT caps
            // this loop at 15 iterations.
            while (_stmt.step()) {
                final HistoryEntity _item;
                final String _tmpDramaId;
                _tmpDramaId = _stmt.getText(_columnIndexOfDramaId);
                final String _tmpChapterId;
                _tmpChapterId = _stmt.getText(_columnIndexOfChapterId);
                final String _tmpDramaTitle;
                _tmpDramaTitle = _stmt.getText(_columnIndexOfDramaTitle);
                final String _tmpDramaCover;
                _tmpDramaCover = _stmt.getText(_columnIndexOfDramaCover);
                final String _tmpChapterName;
                _tmpChapterName = _stmt.getText(_columnIndexOfChapterName);
                final int _tmpChapters;
                // The column is read as a 64-bit long and narrowed to int; a stored value outside
                // the int range keeps only its low 32 bits, for example 4294967297 becomes 1.
                _tmpChapters = (int) (_stmt.getLong(_columnIndexOfChapters));
                final int _tmpChapterIndex;
                _tmpChapterIndex = (int) (_stmt.getLong(_columnIndexOfChapterIndex));
                final long _tmpProgress;
                _tmpProgress = _stmt.getLong(_columnIndexOfProgress);
                final long _tmpTotalProgress;
                _tmpTotalProgress = _stmt.getLong(_columnIndexOfTotalProgress);
                final long _tmpLastPlayTime;
                _tmpLastPlayTime = _stmt.getLong(_columnIndexOfLastPlayTime);
                final String _tmpChapterDesc;
                _tmpChapterDesc = _stmt.getText(_columnIndexOfChapterDesc);
                final long _tmpPreviewEndTime;
                _tmpPreviewEndTime = _stmt.getLong(_columnIndexOfPreviewEndTime);
                // Arguments follow the HistoryEntity constructor order, not the SELECT order:
                // chapter_name comes before the two counts, and chapter_desc sits after
                // last_play_time, just before preview_end_time. Changing the constructor's
                // parameter order requires matching changes here and in every other place that
                // builds HistoryEntity.
                _item = new HistoryEntity(_tmpDramaId, _tmpChapterId, _tmpDramaTitle, _tmpDramaCover, _tmpChapterName, _tmpChapters, _tmpChapterIndex, _tmpProgress, _tmpTotalProgress, _tmpLastPlayTime, _tmpChapterDesc, _tmpPreviewEndTime);
                _result.add(_item);
            }
            // Returning inside try still runs the finally block, so the statement is closed after
            // the list is complete and before the caller sees it.
            return _result;
        } finally {
            // Closing in finally releases the prepared statement even when a column lookup or row
            // mapping throws, so no statement outlives the call.
            _stmt.close();
        }
    }

    /**
     * Returns the single history row with the largest last_play_time as a HistoryEntity, or null
     * when the table is empty. Reached from invoke case 14, and case 9 runs the same SQL and
     * mapping inline.
     */
    private final Object queryLatestHistory(Object _connection) {
        final SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        Intrinsics.checkNotNullParameter(_connection_1, "_connection");
        // LIMIT 1 with a descending sort picks the most recent row; if two rows share the top
        // last_play_time, SQLite's choice between them is not fixed by this query.
        final SQLiteStatement _stmt = _connection_1.prepare("SELECT * FROM history ORDER BY last_play_time DESC LIMIT 1");
        try {
            final int _columnIndexOfDramaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_id");
            final int _columnIndexOfChapterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_id");
            final int _columnIndexOfDramaTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_title");
            final int _columnIndexOfDramaCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_cover");
            final int _columnIndexOfChapterName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_name");
            final int _columnIndexOfChapters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapters");
            final int _columnIndexOfChapterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_index");
            final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
            final int _columnIndexOfTotalProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_progress");
            final int _columnIndexOfLastPlayTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_play_time");
            final int _columnIndexOfChapterDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_desc");
            final int _columnIndexOfPreviewEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "preview_end_time");
            final HistoryEntity _result;
            // A single step instead of a loop: at most one row can come back, and the first true
            // result is the only row mapped.
            if (_stmt.step()) {
                final String _tmpDramaId;
                _tmpDramaId = _stmt.getText(_columnIndexOfDramaId);
                final String _tmpChapterId;
                _tmpChapterId = _stmt.getText(_columnIndexOfChapterId);
                final String _tmpDramaTitle;
                _tmpDramaTitle = _stmt.getText(_columnIndexOfDramaTitle);
                final String _tmpDramaCover;
                _tmpDramaCover = _stmt.getText(_columnIndexOfDramaCover);
                final String _tmpChapterName;
                _tmpChapterName = _stmt.getText(_columnIndexOfChapterName);
                final int _tmpChapters;
                _tmpChapters = (int) (_stmt.getLong(_columnIndexOfChapters));
                final int _tmpChapterIndex;
                _tmpChapterIndex = (int) (_stmt.getLong(_columnIndexOfChapterIndex));
                final long _tmpProgress;
                _tmpProgress = _stmt.getLong(_columnIndexOfProgress);
                final long _tmpTotalProgress;
                _tmpTotalProgress = _stmt.getLong(_columnIndexOfTotalProgress);
                final long _tmpLastPlayTime;
                _tmpLastPlayTime = _stmt.getLong(_columnIndexOfLastPlayTime);
                final String _tmpChapterDesc;
                _tmpChapterDesc = _stmt.getText(_columnIndexOfChapterDesc);
                final long _tmpPreviewEndTime;
                _tmpPreviewEndTime = _stmt.getLong(_columnIndexOfPreviewEndTime);
                _result = new HistoryEntity(_tmpDramaId, _tmpChapterId, _tmpDramaTitle, _tmpDramaCover, _tmpChapterName, _tmpChapters, _tmpChapterIndex, _tmpProgress, _tmpTotalProgress, _tmpLastPlayTime, _tmpChapterDesc, _tmpPreviewEndTime);
            } else {
                // An empty history table reaches this branch, so callers must handle a null result
                // rather than an empty list.
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns the most recently played history row whose chapter_index is still below chapters, or
     * null if none qualifies. invoke case 15 calls this, and case 12 repeats the same query
     * inline.
     */
    private final Object queryContinueHistory(Object _connection) {
        final SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        Intrinsics.checkNotNullParameter(_connection_1, "_connection");
        // The filter keeps rows with chapter_index strictly less than chapters: with chapters 30,
        // a row at chapter_index 29 qualifies and one at 30 does not. Among qualifying rows, the
        // newest last_play_time wins.
        final SQLiteStatement _stmt = _connection_1.prepare("SELECT * FROM history WHERE chapter_index < chapters ORDER BY last_play_time DESC LIMIT 1");
        try {
            final int _columnIndexOfDramaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_id");
            final int _columnIndexOfChapterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_id");
            final int _columnIndexOfDramaTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_title");
            final int _columnIndexOfDramaCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_cover");
            final int _columnIndexOfChapterName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_name");
            final int _columnIndexOfChapters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapters");
            final int _columnIndexOfChapterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_index");
            final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
            final int _columnIndexOfTotalProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_progress");
            final int _columnIndexOfLastPlayTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_play_time");
            final int _columnIndexOfChapterDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_desc");
            final int _columnIndexOfPreviewEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "preview_end_time");
            final HistoryEntity _result;
            if (_stmt.step()) {
                final String _tmpDramaId;
                _tmpDramaId = _stmt.getText(_columnIndexOfDramaId);
                final String _tmpChapterId;
                _tmpChapterId = _stmt.getText(_columnIndexOfChapterId);
                final String _tmpDramaTitle;
                _tmpDramaTitle = _stmt.getText(_columnIndexOfDramaTitle);
                final String _tmpDramaCover;
                _tmpDramaCover = _stmt.getText(_columnIndexOfDramaCover);
                final String _tmpChapterName;
                _tmpChapterName = _stmt.getText(_columnIndexOfChapterName);
                final int _tmpChapters;
                _tmpChapters = (int) (_stmt.getLong(_columnIndexOfChapters));
                final int _tmpChapterIndex;
                _tmpChapterIndex = (int) (_stmt.getLong(_columnIndexOfChapterIndex));
                final long _tmpProgress;
                _tmpProgress = _stmt.getLong(_columnIndexOfProgress);
                final long _tmpTotalProgress;
                _tmpTotalProgress = _stmt.getLong(_columnIndexOfTotalProgress);
                final long _tmpLastPlayTime;
                _tmpLastPlayTime = _stmt.getLong(_columnIndexOfLastPlayTime);
                final String _tmpChapterDesc;
                _tmpChapterDesc = _stmt.getText(_columnIndexOfChapterDesc);
                final long _tmpPreviewEndTime;
                _tmpPreviewEndTime = _stmt.getLong(_columnIndexOfPreviewEndTime);
                _result = new HistoryEntity(_tmpDramaId, _tmpChapterId, _tmpDramaTitle, _tmpDramaCover, _tmpChapterName, _tmpChapters, _tmpChapterIndex, _tmpProgress, _tmpTotalProgress, _tmpLastPlayTime, _tmpChapterDesc, _tmpPreviewEndTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Same mapping as the 15-row list method but capped at 40 rows, newest last_play_time first;
     * reached from invoke case 16 and returns an empty list when history is empty.
     */
    private final Object queryHistoryTop40(Object _connection) {
        final SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        Intrinsics.checkNotNullParameter(_connection_1, "_connection");
        // Only the LIMIT differs from the 15-row query, so both lists share the same order and the
        // first 15 entries here match that list's entries.
        final SQLiteStatement _stmt = _connection_1.prepare("SELECT * FROM history ORDER BY last_play_time DESC LIMIT 40");
        try {
            final int _columnIndexOfDramaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_id");
            final int _columnIndexOfChapterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_id");
            final int _columnIndexOfDramaTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_title");
            final int _columnIndexOfDramaCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_cover");
            final int _columnIndexOfChapterName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_name");
            final int _columnIndexOfChapters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapters");
            final int _columnIndexOfChapterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_index");
            final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
            final int _columnIndexOfTotalProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_progress");
            final int _columnIndexOfLastPlayTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_play_time");
            final int _columnIndexOfChapterDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_desc");
            final int _columnIndexOfPreviewEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "preview_end_time");
            // Holds at most 40 entries because of the LIMIT; ordering comes from SQL, and the list
            // is not re-sorted in Java.
            final List<HistoryEntity> _result = new ArrayList<HistoryEntity>();
            while (_stmt.step()) {
                final HistoryEntity _item;
                final String _tmpDramaId;
                _tmpDramaId = _stmt.getText(_columnIndexOfDramaId);
                final String _tmpChapterId;
                _tmpChapterId = _stmt.getText(_columnIndexOfChapterId);
                final String _tmpDramaTitle;
                _tmpDramaTitle = _stmt.getText(_columnIndexOfDramaTitle);
                final String _tmpDramaCover;
                _tmpDramaCover = _stmt.getText(_columnIndexOfDramaCover);
                final String _tmpChapterName;
                _tmpChapterName = _stmt.getText(_columnIndexOfChapterName);
                final int _tmpChapters;
                _tmpChapters = (int) (_stmt.getLong(_columnIndexOfChapters));
                final int _tmpChapterIndex;
                _tmpChapterIndex = (int) (_stmt.getLong(_columnIndexOfChapterIndex));
                final long _tmpProgress;
                _tmpProgress = _stmt.getLong(_columnIndexOfProgress);
                final long _tmpTotalProgress;
                _tmpTotalProgress = _stmt.getLong(_columnIndexOfTotalProgress);
                final long _tmpLastPlayTime;
                _tmpLastPlayTime = _stmt.getLong(_columnIndexOfLastPlayTime);
                final String _tmpChapterDesc;
                _tmpChapterDesc = _stmt.getText(_columnIndexOfChapterDesc);
                final long _tmpPreviewEndTime;
                _tmpPreviewEndTime = _stmt.getLong(_columnIndexOfPreviewEndTime);
                _item = new HistoryEntity(_tmpDramaId, _tmpChapterId, _tmpDramaTitle, _tmpDramaCover, _tmpChapterName, _tmpChapters, _tmpChapterIndex, _tmpProgress, _tmpTotalProgress, _tmpLastPlayTime, _tmpChapterDesc, _tmpPreviewEndTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns the drama_id of every recommend_show_history row whose show_count exceeds 1, as a
     * list of strings with no fixed order because the SQL has no ORDER BY. Reached from invoke
     * case 21.
     */
    private final Object queryRecommendShowIds(Object _connection) {
        final SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        Intrinsics.checkNotNullParameter(_connection_1, "_connection");
        // The comparison is strict: a show_count of 1 is excluded and 2 or more is included.
        final SQLiteStatement _stmt = _connection_1.prepare("SELECT drama_id FROM recommend_show_history WHERE show_count > 1");
        try {
            final List<String> _result = new ArrayList<String>();
            while (_stmt.step()) {
                final String _item;
                // Only one column is selected, so index 0 is read directly instead of looking the
                // column up by name.
                _item = _stmt.getText(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns up to 20 search_history_info rows as SearchHistoryEntity objects, most recent
     * update_time first; reached from invoke case 23 and empty when no searches are stored.
     */
    private final Object querySearchHistory(Object _connection) {
        final SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        Intrinsics.checkNotNullParameter(_connection_1, "_connection");
        // SELECT * again relies on the name lookups below rather than on column order.
        final SQLiteStatement _stmt = _connection_1.prepare("SELECT * FROM search_history_info ORDER BY update_time DESC LIMIT 20");
        try {
            final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
            final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
            final List<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>();
            while (_stmt.step()) {
                final SearchHistoryEntity _item;
                final String _tmpText;
                _tmpText = _stmt.getText(_columnIndexOfText);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
                // Each entity carries only the text and its update_time; the order of the two
                // arguments follows the constructor.
                _item = new SearchHistoryEntity(_tmpText, _tmpUpdateTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns a boxed Boolean that is true only when the argument is null; any non-null object,
     * including an empty string, gives false. Used by invoke case 25.
     */
    private final Object isNull(Object it) {
        return (it == null);
    }

    /**
     * Takes a statement the caller has already prepared and possibly stepped, and does not close
     * it, so the caller keeps ownership of the statement and must close it. Reached from invoke
     * case 27.
     */
    private final Object invalidateTriggers(Object _stmt) {
        // The ids of the tables whose invalidated flag is set, one row per table.
        final SQLiteStatement statement = (SQLiteStatement) _stmt;
        // A LinkedHashSet drops a repeated id and keeps the order in which ids first appear, so
        // reading rows 3, 5, 3 gives the set [3, 5].
        final LinkedHashSet<Integer> tableIds = new LinkedHashSet<>();
        while (statement.step()) {
            // Reads column 0 as a long and narrows it to int, so only the first column of each row
            // matters.
            tableIds.add((int) statement.getLong(0));
        }
        return tableIds;
    }

    /**
     * Returns the drama_id of each drama whose watched rows add up to at least 600000 in
     * watchedTime, as a list of strings in no fixed order. Reached from invoke case 28.
     */
    private final Object queryWatchedDramaIds(Object _connection) {
        final SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        Intrinsics.checkNotNullParameter(_connection_1, "_connection");
        // The sum is taken per drama_id across all its rows: two rows of 400000 and 250000 total
        // 650000 and qualify, while a drama with rows of 300000 and 299999 totals 599999 and is
        // left out.
        final SQLiteStatement _stmt = _connection_1.prepare("SELECT drama_id FROM watched GROUP BY drama_id HAVING SUM(watchedTime) >= 600000");
        try {
            final List<String> _result = new ArrayList<String>();
            while (_stmt.step()) {
                final String _item;
                _item = _stmt.getText(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Dispatches on queryId. The parameter's real type depends on the branch: most expect an
     * SQLiteConnection, 17 a String, 19 a DetailItemForPlay or null, 26 and 27 an SQLiteStatement,
     * and 0, 22 and 25 accept anything. Query branches return a list, a single entity or null, or
     * Unit for statements that return no rows.
     */
    @Override
    public final Object invoke(Object _db) {
        // Shared return value for branches run only for their side effects: 17, 19, 20, 22 and 24
        // return it.
        Unit unit = Unit.INSTANCE;
        // Each queryId selects one of the callbacks bundled in this class
        switch (this.queryId) {
            case 0: {
                // Opening the database is the only effect wanted; the database itself is not used.
                return null;
            }
            // Adds up today's coin values from award rows of type 1 and returns the total as an
            // Integer, or null when nothing matches.
            case 1: {
                final SQLiteConnection _connection = (SQLiteConnection) _db;
                // ---- begin query body ----
                final SQLiteConnection _connection_2 = _connection;
                Intrinsics.checkNotNullParameter(_connection_2, "_connection");
                // The day bounds come from SQLite strftime without a localtime modifier, so the
                // day is measured in UTC. With the start of day at S seconds, rows qualify when
                // getMs lies between S*1000 and (S+86399)*1000 inclusive, that is from the day's
                // first millisecond through the start of its last second.
                final SQLiteStatement _stmt = _connection_2.prepare("\n    SELECT SUM(coin) \n    FROM award \n    WHERE type = 1\n    AND getMs BETWEEN strftime('%s', 'now', 'start of day') * 1000\n            AND (strftime('%s', 'now', 'start of day', '+1 day') - 1) * 1000\n    ");
                try {
                    final Integer _result;
                    // An aggregate without GROUP BY yields one row even when no award row matches,
                    // so an empty match appears as a NULL value in column 0, handled below.
                    if (_stmt.step()) {
                        final Integer _tmp;
                        // SUM gives NULL when it sums no rows, so the result is null rather than 0
                        // on a day with no awards; callers must handle null.
                        if (_stmt.isNull(0)) {
                            _tmp = null;
                        } else {
                            // The total is read as a long and narrowed to int, so a sum above the
                            // int range wraps instead of being reported as a large number.
                            _tmp = (int) (_stmt.getLong(0));
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
                // ---- end query body ----
            }
            // Returns the most recently played collect row whose chapter_index is below chapters,
            // mapped to a CollectEntity, or null if none qualifies. Case 5 runs identical SQL and
            // mapping.
            case 2: {
                final SQLiteConnection _connection = (SQLiteConnection) _db;
                // ---- begin query body ----
                final SQLiteConnection _connection_3 = _connection;
                Intrinsics.checkNotNullParameter(_connection_3, "_connection");
                final SQLiteStatement _stmt = _connection_3.prepare("SELECT * FROM collect WHERE chapter_index < chapters ORDER BY last_play_time DESC LIMIT 1");
                try {
                    // The collect table has no total_progress or preview_end_time column, so ten
                    // columns are looked up instead of the twelve used for history rows.
                    final int _columnIndexOfDramaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_id");
                    final int _columnIndexOfChapterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_id");
                    final int _columnIndexOfDramaTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_title");
                    final int _columnIndexOfDramaCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_cover");
                    final int _columnIndexOfChapterDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_desc");
                    final int _columnIndexOfChapterName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_name");
                    final int _columnIndexOfChapters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapters");
                    final int _columnIndexOfChapterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_index");
                    final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
                    final int _columnIndexOfLastPlayTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_play_time");
                    final CollectEntity _result;
                    if (_stmt.step()) {
                        final String _tmpDramaId;
                        _tmpDramaId = _stmt.getText(_columnIndexOfDramaId);
                        final String _tmpChapterId;
                        _tmpChapterId = _stmt.getText(_columnIndexOfChapterId);
                        final String _tmpDramaTitle;
                        _tmpDramaTitle = _stmt.getText(_columnIndexOfDramaTitle);
                        final String _tmpDramaCover;
                        _tmpDramaCover = _stmt.getText(_columnIndexOfDramaCover);
                        final String _tmpChapterDesc;
                        _tmpChapterDesc = _stmt.getText(_columnIndexOfChapterDesc);
                        final String _tmpChapterName;
                        _tmpChapterName = _stmt.getText(_columnIndexOfChapterName);
                        final int _tmpChapters;
                        _tmpChapters = (int) (_stmt.getLong(_columnIndexOfChapters));
                        final int _tmpChapterIndex;
                        _tmpChapterIndex = (int) (_stmt.getLong(_columnIndexOfChapterIndex));
                        final long _tmpProgress;
                        _tmpProgress = _stmt.getLong(_columnIndexOfProgress);
                        final long _tmpLastPlayTime;
                        _tmpLastPlayTime = _stmt.getLong(_columnIndexOfLastPlayTime);
                        // CollectEntity takes chapter_desc before chapter_name, unlike
                        // HistoryEntity, which places chapter_desc near the end; keep this order
                        // in step with the constructor.
                        _result = new CollectEntity(_tmpDramaId, _tmpChapterId, _tmpDramaTitle, _tmpDramaCover, _tmpChapterDesc, _tmpChapterName, _tmpChapters, _tmpChapterIndex, _tmpProgress, _tmpLastPlayTime);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
                // ---- end query body ----
            }
            // Picks the newest collect row whose chapter_index falls inside a 10% to 75% band of
            // chapters, returning null when no row is inside the band.
            case 3: {
                final SQLiteConnection _connection = (SQLiteConnection) _db;
                // ---- begin query body ----
                final SQLiteConnection _connection_4 = _connection;
                Intrinsics.checkNotNullParameter(_connection_4, "_connection");
                // Both sides are scaled by 100 and the bounds truncated to integers by CAST. With
                // chapters 20 the bounds are 200 and 1500, so chapter_index 2 through 15 qualify;
                // with chapters 7 they are 70 and 525, so chapter_index 1 through 5 qualify.
                final SQLiteStatement _stmt = _connection_4.prepare("SELECT * FROM collect WHERE chapter_index * 100 >= CAST(chapters * 0.1 * 100 AS INTEGER) AND chapter_index * 100<= CAST(chapters * 0.75 * 100 AS INTEGER) ORDER BY last_play_time DESC LIMIT 1");
                try {
                    final int _columnIndexOfDramaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_id");
                    final int _columnIndexOfChapterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_id");
                    final int _columnIndexOfDramaTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_title");
                    final int _columnIndexOfDramaCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_cover");
                    final int _columnIndexOfChapterDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_desc");
                    final int _columnIndexOfChapterName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_name");
                    final int _columnIndexOfChapters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapters");
                    final int _columnIndexOfChapterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_index");
                    final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
                    final int _columnIndexOfLastPlayTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_play_time");
                    // A single-entity branch, so as with the history lookups the caller receives
                    // null, not an empty list, when no row matches.
                    final CollectEntity _result;
                    if (_stmt.step()) {
                        final String _tmpDramaId;
                        _tmpDramaId = _stmt.getText(_columnIndexOfDramaId);
                        final String _tmpChapterId;
                        _tmpChapterId = _stmt.getText(_columnIndexOfChapterId);
                        final String _tmpDramaTitle;
                        _tmpDramaTitle = _stmt.getText(_columnIndexOfDramaTitle);
                        final String _tmpDramaCover;
                        _tmpDramaCover = _stmt.getText(_columnIndexOfDramaCover);
                        final String _tmpChapterDesc;
                        _tmpChapterDesc = _stmt.getText(_columnIndexOfChapterDesc);
                        final String _tmpChapterName;
                        _tmpChapterName = _stmt.getText(_columnIndexOfChapterName);
                        final int _tmpChapters;
                        _tmpChapters = (int) (_stmt.getLong(_columnIndexOfChapters));
                        final int _tmpChapterIndex;
                        _tmpChapterIndex = (int) (_stmt.getLong(_columnIndexOfChapterIndex));
                        final long _tmpProgress;
                        _tmpProgress = _stmt.getLong(_columnIndexOfProgress);
                        final long _tmpLastPlayTime;
                        _tmpLastPlayTime = _stmt.getLong(_columnIndexOfLastPlayTime);
                        _result = new CollectEntity(_tmpDramaId, _tmpChapterId, _tmpDramaTitle, _tmpDramaCover, _tmpChapterDesc, _tmpChapterName, _tmpChapters, _tmpChapterIndex, _tmpProgress, _tmpLastPlayTime);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
                // ---- end query body ----
            }
            // Returns the newest collect rows, capped by a bound LIMIT, as a list of
            // CollectEntity; an empty table gives an empty list.
            case 4: {
                final SQLiteConnection _connection = (SQLiteConnection) _db;
                // ---- begin query body ----
                final SQLiteConnection _connection_5 = _connection;
                Intrinsics.checkNotNullParameter(_connection_5, "_connection");
                // The LIMIT is a placeholder here rather than a literal, so its value comes from
                // the bind call below.
                final SQLiteStatement _stmt = _connection_5.prepare("SELECT * FROM collect ORDER BY last_play_time DESC LIMIT ?");
                try {
                    // Statement parameters are numbered from 1, so the first and only placeholder
                    // is index 1.
                    int _argIndex = 1;
                    // Binds 4, so at most four rows come back, newest last_play_time first.
                    // Binding must happen before the first step, which it does here.
                    _stmt.bindLong(_argIndex, 4);
                    final int _columnIndexOfDramaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_id");
                    final int _columnIndexOfChapterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_id");
                    final int _columnIndexOfDramaTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_title");
                    final int _columnIndexOfDramaCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_cover");
                    final int _columnIndexOfChapterDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_desc");
                    final int _columnIndexOfChapterName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_name");
                    final int _columnIndexOfChapters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapters");
                    final int _columnIndexOfChapterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_index");
                    final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
                    final int _columnIndexOfLastPlayTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_play_time");
                    // Grows to at most four entries, one per row returned by step.
                    final List<CollectEntity> _result = new ArrayList<CollectEntity>();
                    while (_stmt.step()) {
                        final CollectEntity _item;
                        final String _tmpDramaId;
                        _tmpDramaId = _stmt.getText(_columnIndexOfDramaId);
                        final String _tmpChapterId;
                        _tmpChapterId = _stmt.getText(_columnIndexOfChapterId);
                        final String _tmpDramaTitle;
                        _tmpDramaTitle = _stmt.getText(_columnIndexOfDramaTitle);
                        final String _tmpDramaCover;
                        _tmpDramaCover = _stmt.getText(_columnIndexOfDramaCover);
                        final String _tmpChapterDesc;
                        _tmpChapterDesc = _stmt.getText(_columnIndexOfChapterDesc);
                        final String _tmpChapterName;
                        _tmpChapterName = _stmt.getText(_columnIndexOfChapterName);
                        final int _tmpChapters;
                        _tmpChapters = (int) (_stmt.getLong(_columnIndexOfChapters));
                        final int _tmpChapterIndex;
                        _tmpChapterIndex = (int) (_stmt.getLong(_columnIndexOfChapterIndex));
                        final long _tmpProgress;
                        _tmpProgress = _stmt.getLong(_columnIndexOfProgress);
                        final long _tmpLastPlayTime;
                        _tmpLastPlayTime = _stmt.getLong(_columnIndexOfLastPlayTime);
                        _item = new CollectEntity(_tmpDramaId, _tmpChapterId, _tmpDramaTitle, _tmpDramaCover, _tmpChapterDesc, _tmpChapterName, _tmpChapters, _tmpChapterIndex, _tmpProgress, _tmpLastPlayTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
                // ---- end query body ----
            }
            // Same query and mapping as case 2: the newest collect row with chapter_index below
            // chapters, or null.
            case 5: {
                final SQLiteConnection _connection = (SQLiteConnection) _db;
                // ---- begin query body ----
                final SQLiteConnection _connection_6 = _connection;
                Intrinsics.checkNotNullParameter(_connection_6, "_connection");
                // Identical SQL to case 2, so both ids give the same row for the same table
                // contents.
                final SQLiteStatement _stmt = _connection_6.prepare("SELECT * FROM collect WHERE chapter_index < chapters ORDER BY last_play_time DESC LIMIT 1");
                try {
                    final int _columnIndexOfDramaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_id");
                    final int _columnIndexOfChapterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_id");
                    final int _columnIndexOfDramaTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_title");
                    final int _columnIndexOfDramaCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_cover");
                    final int _columnIndexOfChapterDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_desc");
                    final int _columnIndexOfChapterName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_name");
                    final int _columnIndexOfChapters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapters");
                    final int _columnIndexOfChapterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_index");
                    final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
                    final int _columnIndexOfLastPlayTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_play_time");
                    final CollectEntity _result;
                    if (_stmt.step()) {
                        final String _tmpDramaId;
                        _tmpDramaId = _stmt.getText(_columnIndexOfDramaId);
                        final String _tmpChapterId;
                        _tmpChapterId = _stmt.getText(_columnIndexOfChapterId);
                        final String _tmpDramaTitle;
                        _tmpDramaTitle = _stmt.getText(_columnIndexOfDramaTitle);
                        final String _tmpDramaCover;
                        _tmpDramaCover = _stmt.getText(_columnIndexOfDramaCover);
                        final String _tmpChapterDesc;
                        _tmpChapterDesc = _stmt.getText(_columnIndexOfChapterDesc);
                        final String _tmpChapterName;
                        _tmpChapterName = _stmt.getText(_columnIndexOfChapterName);
                        final int _tmpChapters;
                        _tmpChapters = (int) (_stmt.getLong(_columnIndexOfChapters));
                        final int _tmpChapterIndex;
                        _tmpChapterIndex = (int) (_stmt.getLong(_columnIndexOfChapterIndex));
                        final long _tmpProgress;
                        _tmpProgress = _stmt.getLong(_columnIndexOfProgress);
                        final long _tmpLastPlayTime;
                        _tmpLastPlayTime = _stmt.getLong(_columnIndexOfLastPlayTime);
                        _result = new CollectEntity(_tmpDramaId, _tmpChapterId, _tmpDramaTitle, _tmpDramaCover, _tmpChapterDesc, _tmpChapterName, _tmpChapters, _tmpChapterIndex, _tmpProgress, _tmpLastPlayTime);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
                // ---- end query body ----
            }
            // Returns the most recently played collect row regardless of chapter position, or null
            // when the collect table is empty.
            case 6: {
                final SQLiteConnection _connection = (SQLiteConnection) _db;
                // ---- begin query body ----
                final SQLiteConnection _connection_7 = _connection;
                Intrinsics.checkNotNullParameter(_connection_7, "_connection");
                // Unlike cases 2 and 5, there is no chapter filter here, so a row whose
                // chapter_index has reached chapters can still be returned.
                final SQLiteStatement _stmt = _connection_7.prepare("SELECT * FROM collect ORDER BY last_play_time DESC LIMIT 1");
                try {
                    final int _columnIndexOfDramaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_id");
                    final int _columnIndexOfChapterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_id");
                    final int _columnIndexOfDramaTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_title");
                    final int _columnIndexOfDramaCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_cover");
                    final int _columnIndexOfChapterDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_desc");
                    final int _columnIndexOfChapterName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_name");
                    final int _columnIndexOfChapters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapters");
                    final int _columnIndexOfChapterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_index");
                    final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
                    final int _columnIndexOfLastPlayTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_play_time");
                    final CollectEntity _result;
                    if (_stmt.step()) {
                        final String _tmpDramaId;
                        _tmpDramaId = _stmt.getText(_columnIndexOfDramaId);
                        final String _tmpChapterId;
                        _tmpChapterId = _stmt.getText(_columnIndexOfChapterId);
                        final String _tmpDramaTitle;
                        _tmpDramaTitle = _stmt.getText(_columnIndexOfDramaTitle);
                        final String _tmpDramaCover;
                        _tmpDramaCover = _stmt.getText(_columnIndexOfDramaCover);
                        final String _tmpChapterDesc;
                        _tmpChapterDesc = _stmt.getText(_columnIndexOfChapterDesc);
                        final String _tmpChapterName;
                        _tmpChapterName = _stmt.getText(_columnIndexOfChapterName);
                        final int _tmpChapters;
                        _tmpChapters = (int) (_stmt.getLong(_columnIndexOfChapters));
                        final int _tmpChapterIndex;
                        _tmpChapterIndex = (int) (_stmt.getLong(_columnIndexOfChapterIndex));
                        final long _tmpProgress;
                        _tmpProgress = _stmt.getLong(_columnIndexOfProgress);
                        final long _tmpLastPlayTime;
                        _tmpLastPlayTime = _stmt.getLong(_columnIndexOfLastPlayTime);
                        _result = new CollectEntity(_tmpDramaId, _tmpChapterId, _tmpDramaTitle, _tmpDramaCover, _tmpChapterDesc, _tmpChapterName, _tmpChapters, _tmpChapterIndex, _tmpProgress, _tmpLastPlayTime);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
                // ---- end query body ----
            }
            // Returns every collect row as a CollectEntity list, with no cap on the number of
            // rows.
            case 7: {
                final SQLiteConnection _connection = (SQLiteConnection) _db;
                // ---- begin query body ----
                final SQLiteConnection _connection_8 = _connection;
                Intrinsics.checkNotNullParameter(_connection_8, "_connection");
                // There is neither ORDER BY nor LIMIT, so the list order follows whatever order
                // SQLite scans the table in and must not be relied on, and the list size equals
                // the number of stored rows.
                final SQLiteStatement _stmt = _connection_8.prepare("SELECT * FROM collect");
                try {
                    final int _columnIndexOfDramaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_id");
                    final int _columnIndexOfChapterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_id");
                    final int _columnIndexOfDramaTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_title");
                    final int _columnIndexOfDramaCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_cover");
                    final int _columnIndexOfChapterDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_desc");
                    final int _columnIndexOfChapterName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_name");
                    final int _columnIndexOfChapters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapters");
                    final int _columnIndexOfChapterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_index");
                    final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
                    final int _columnIndexOfLastPlayTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_play_time");
                    // An empty collect table gives an empty list rather than null.
                    final List<CollectEntity> _result = new ArrayList<CollectEntity>();
                    while (_stmt.step()) {
                        final CollectEntity _item;
                        final String _tmpDramaId;
                        _tmpDramaId = _stmt.getText(_columnIndexOfDramaId);
                        final String _tmpChapterId;
                        _tmpChapterId = _stmt.getText(_columnIndexOfChapterId);
                        final String _tmpDramaTitle;
                        _tmpDramaTitle = _stmt.getText(_columnIndexOfDramaTitle);
                        final String _tmpDramaCover;
                        _tmpDramaCover = _stmt.getText(_columnIndexOfDramaCover);
                        final String _tmpChapterDesc;
                        _tmpChapterDesc = _stmt.getText(_columnIndexOfChapterDesc);
                        final String _tmpChapterName;
                        _tmpChapterName = _stmt.getText(_columnIndexOfChapterName);
                        final int _tmpChapters;
                        _tmpChapters = (int) (_stmt.getLong(_columnIndexOfChapters));
                        final int _tmpChapterIndex;
                        _tmpChapterIndex = (int) (_stmt.getLong(_columnIndexOfChapterIndex));
                        final long _tmpProgress;
                        _tmpProgress = _stmt.getLong(_columnIndexOfProgress);
                        final long _tmpLastPlayTime;
                        _tmpLastPlayTime = _stmt.getLong(_columnIndexOfLastPlayTime);
                        _item = new CollectEntity(_tmpDramaId, _tmpChapterId, _tmpDramaTitle, _tmpDramaCover, _tmpChapterDesc, _tmpChapterName, _tmpChapters, _tmpChapterIndex, _tmpProgress, _tmpLastPlayTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
                // ---- end query body ----
            }
            // Runs the same SQL and mapping as the latest-history helper used by case 14: the
            // newest history row as a HistoryEntity, or null for an empty table.
            case 9: {
                final SQLiteConnection _connection = (SQLiteConnection) _db;
                // ---- begin query body ----
                final SQLiteConnection _connection_9 = _connection;
                Intrinsics.checkNotNullParameter(_connection_9, "_connection");
                final SQLiteStatement _stmt = _connection_9.prepare("SELECT * FROM history ORDER BY last_play_time DESC LIMIT 1");
                try {
                    final int _columnIndexOfDramaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_id");
                    final int _columnIndexOfChapterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_id");
                    final int _columnIndexOfDramaTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_title");
                    final int _columnIndexOfDramaCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_cover");
                    final int _columnIndexOfChapterName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_name");
                    final int _columnIndexOfChapters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapters");
                    final int _columnIndexOfChapterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_index");
                    final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
                    final int _columnIndexOfTotalProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_progress");
                    final int _columnIndexOfLastPlayTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_play_time");
                    final int _columnIndexOfChapterDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_desc");
                    final int _columnIndexOfPreviewEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "preview_end_time");
                    // Nullable single result; the else branch below supplies null when step finds
                    // no row.
                    final HistoryEntity _result;
                    if (_stmt.step()) {
                        final String _tmpDramaId;
                        _tmpDramaId = _stmt.getText(_columnIndexOfDramaId);
                        final String _tmpChapterId;
                        _tmpChapterId = _stmt.getText(_columnIndexOfChapterId);
                        final String _tmpDramaTitle;
                        _tmpDramaTitle = _stmt.getText(_columnIndexOfDramaTitle);
                        final String _tmpDramaCover;
                        _tmpDramaCover = _stmt.getText(_columnIndexOfDramaCover);
                        final String _tmpChapterName;
                        _tmpChapterName = _stmt.getText(_columnIndexOfChapterName);
                        final int _tmpChapters;
                        _tmpChapters = (int) (_stmt.getLong(_columnIndexOfChapters));
                        final int _tmpChapterIndex;
                        _tmpChapterIndex = (int) (_stmt.getLong(_columnIndexOfChapterIndex));
                        final long _tmpProgress;
                        _tmpProgress = _stmt.getLong(_columnIndexOfProgress);
                        final long _tmpTotalProgress;
                        _tmpTotalProgress = _stmt.getLong(_columnIndexOfTotalProgress);
                        final long _tmpLastPlayTime;
                        _tmpLastPlayTime = _stmt.getLong(_columnIndexOfLastPlayTime);
                        final String _tmpChapterDesc;
                        _tmpChapterDesc = _stmt.getText(_columnIndexOfChapterDesc);
                        final long _tmpPreviewEndTime;
                        _tmpPreviewEndTime = _stmt.getLong(_columnIndexOfPreviewEndTime);
                        _result = new HistoryEntity(_tmpDramaId, _tmpChapterId, _tmpDramaTitle, _tmpDramaCover, _tmpChapterName, _tmpChapters, _tmpChapterIndex, _tmpProgress, _tmpTotalProgress, _tmpLastPlayTime, _tmpChapterDesc, _tmpPreviewEndTime);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
                // ---- end query body ----
            }
            // Returns up to four of the newest history rows whose chapter_index lies in a 5% to
            // 80% band of chapters.
            case 10: {
                final SQLiteConnection _connection = (SQLiteConnection) _db;
                // ---- begin query body ----
                final SQLiteConnection _connection_10 = _connection;
                Intrinsics.checkNotNullParameter(_connection_10, "_connection");
                // Bounds are computed the same way as in case 3 but with 0.05 and 0.8. With
                // chapters 20 they are 100 and 1600, so chapter_index 1 through 16 qualify; with
                // chapters 10 they are 50 and 800, so chapter_index 1 through 8 qualify, and 0 is
                // excluded.
                final SQLiteStatement _stmt = _connection_10.prepare("SELECT * FROM history WHERE chapter_index * 100 >= CAST(chapters * 0.05 * 100 AS INTEGER) AND chapter_index * 100 <= CAST(chapters * 0.8 * 100 AS INTEGER) ORDER BY last_play_time DESC LIMIT 4");
                try {
                    final int _columnIndexOfDramaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_id");
                    final int _columnIndexOfChapterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_id");
                    final int _columnIndexOfDramaTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_title");
                    final int _columnIndexOfDramaCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_cover");
                    final int _columnIndexOfChapterName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_name");
                    final int _columnIndexOfChapters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapters");
                    final int _columnIndexOfChapterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_index");
                    final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
                    final int _columnIndexOfTotalProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_progress");
                    final int _columnIndexOfLastPlayTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_play_time");
                    final int _columnIndexOfChapterDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_desc");
                    final int _columnIndexOfPreviewEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "preview_end_time");
                    // At most four entries because of the LIMIT; the order follows last_play_time
                    // descending from the SQL.
                    final List<HistoryEntity> _result = new ArrayList<HistoryEntity>();
                    while (_stmt.step()) {
                        final HistoryEntity _item;
                        final String _tmpDramaId;
                        _tmpDramaId = _stmt.getText(_columnIndexOfDramaId);
                        final String _tmpChapterId;
                        _tmpChapterId = _stmt.getText(_columnIndexOfChapterId);
                        final String _tmpDramaTitle;
                        _tmpDramaTitle = _stmt.getText(_columnIndexOfDramaTitle);
                        final String _tmpDramaCover;
                        _tmpDramaCover = _stmt.getText(_columnIndexOfDramaCover);
                        final String _tmpChapterName;
                        _tmpChapterName = _stmt.getText(_columnIndexOfChapterName);
                        final int _tmpChapters;
                        _tmpChapters = (int) (_stmt.getLong(_columnIndexOfChapters));
                        final int _tmpChapterIndex;
                        _tmpChapterIndex = (int) (_stmt.getLong(_columnIndexOfChapterIndex));
                        final long _tmpProgress;
                        _tmpProgress = _stmt.getLong(_columnIndexOfProgress);
                        final long _tmpTotalProgress;
                        _tmpTotalProgress = _stmt.getLong(_columnIndexOfTotalProgress);
                        final long _tmpLastPlayTime;
                        _tmpLastPlayTime = _stmt.getLong(_columnIndexOfLastPlayTime);
                        final String _tmpChapterDesc;
                        _tmpChapterDesc = _stmt.getText(_columnIndexOfChapterDesc);
                        final long _tmpPreviewEndTime;
                        _tmpPreviewEndTime = _stmt.getLong(_columnIndexOfPreviewEndTime);
                        _item = new HistoryEntity(_tmpDramaId, _tmpChapterId, _tmpDramaTitle, _tmpDramaCover, _tmpChapterName, _tmpChapters, _tmpChapterIndex, _tmpProgress, _tmpTotalProgress, _tmpLastPlayTime, _tmpChapterDesc, _tmpPreviewEndTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
                // ---- end query body ----
            }
            // Returns the newest history row whose chapter_index lies in the same 10% to 75% band
            // that case 3 applies to collect rows, or null.
            case 11: {
                final SQLiteConnection _connection = (SQLiteConnection) _db;
                // ---- begin query body ----
                final SQLiteConnection _connection_11 = _connection;
                Intrinsics.checkNotNullParameter(_connection_11, "_connection");
                // The extra parentheses do not change the result: with chapters 40 the bounds are
                // 400 and 3000, so chapter_index 4 through 30 qualify.
                final SQLiteStatement _stmt = _connection_11.prepare("SELECT * FROM history WHERE (chapter_index * 100) >= CAST((chapters * 0.1 * 100) AS INTEGER) AND (chapter_index * 100) <= CAST((chapters * 0.75 * 100 )AS INTEGER) ORDER BY last_play_time DESC LIMIT 1");
                try {
                    final int _columnIndexOfDramaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_id");
                    final int _columnIndexOfChapterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_id");
                    final int _columnIndexOfDramaTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_title");
                    final int _columnIndexOfDramaCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_cover");
                    final int _columnIndexOfChapterName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_name");
                    final int _columnIndexOfChapters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapters");
                    final int _columnIndexOfChapterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_index");
                    final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
                    final int _columnIndexOfTotalProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_progress");
                    final int _columnIndexOfLastPlayTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_play_time");
                    final int _columnIndexOfChapterDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_desc");
                    final int _columnIndexOfPreviewEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "preview_end_time");
                    // Null when no history row falls inside the band, even if the table itself has
                    // rows.
                    final HistoryEntity _result;
                    if (_stmt.step()) {
                        final String _tmpDramaId;
                        _tmpDramaId = _stmt.getText(_columnIndexOfDramaId);
                        final String _tmpChapterId;
                        _tmpChapterId = _stmt.getText(_columnIndexOfChapterId);
                        final String _tmpDramaTitle;
                        _tmpDramaTitle = _stmt.getText(_columnIndexOfDramaTitle);
                        final String _tmpDramaCover;
                        _tmpDramaCover = _stmt.getText(_columnIndexOfDramaCover);
                        final String _tmpChapterName;
                        _tmpChapterName = _stmt.getText(_columnIndexOfChapterName);
                        final int _tmpChapters;
                        _tmpChapters = (int) (_stmt.getLong(_columnIndexOfChapters));
                        final int _tmpChapterIndex;
                        _tmpChapterIndex = (int) (_stmt.getLong(_columnIndexOfChapterIndex));
                        final long _tmpProgress;
                        _tmpProgress = _stmt.getLong(_columnIndexOfProgress);
                        final long _tmpTotalProgress;
                        _tmpTotalProgress = _stmt.getLong(_columnIndexOfTotalProgress);
                        final long _tmpLastPlayTime;
                        _tmpLastPlayTime = _stmt.getLong(_columnIndexOfLastPlayTime);
                        final String _tmpChapterDesc;
                        _tmpChapterDesc = _stmt.getText(_columnIndexOfChapterDesc);
                        final long _tmpPreviewEndTime;
                        _tmpPreviewEndTime = _stmt.getLong(_columnIndexOfPreviewEndTime);
                        _result = new HistoryEntity(_tmpDramaId, _tmpChapterId, _tmpDramaTitle, _tmpDramaCover, _tmpChapterName, _tmpChapters, _tmpChapterIndex, _tmpProgress, _tmpTotalProgress, _tmpLastPlayTime, _tmpChapterDesc, _tmpPreviewEndTime);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
                // ---- end query body ----
            }
            // Same query and mapping as the helper behind case 15: the newest history row with
            // chapter_index below chapters, or null.
            case 12: {
                final SQLiteConnection _connection = (SQLiteConnection) _db;
                // ---- begin query body ----
                final SQLiteConnection _connection_12 = _connection;
                Intrinsics.checkNotNullParameter(_connection_12, "_connection");
                // Identical SQL to the continue-history helper, so cases 12 and 15 return the same
                // row for the same data.
                final SQLiteStatement _stmt = _connection_12.prepare("SELECT * FROM history WHERE chapter_index < chapters ORDER BY last_play_time DESC LIMIT 1");
                try {
                    final int _columnIndexOfDramaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_id");
                    final int _columnIndexOfChapterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_id");
                    final int _columnIndexOfDramaTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_title");
                    final int _columnIndexOfDramaCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_cover");
                    final int _columnIndexOfChapterName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_name");
                    final int _columnIndexOfChapters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapters");
                    final int _columnIndexOfChapterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_index");
                    final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
                    final int _columnIndexOfTotalProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_progress");
                    final int _columnIndexOfLastPlayTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_play_time");
                    final int _columnIndexOfChapterDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_desc");
                    final int _columnIndexOfPreviewEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "preview_end_time");
                    final HistoryEntity _result;
                    if (_stmt.step()) {
                        final String _tmpDramaId;
                        _tmpDramaId = _stmt.getText(_columnIndexOfDramaId);
                        final String _tmpChapterId;
                        _tmpChapterId = _stmt.getText(_columnIndexOfChapterId);
                        final String _tmpDramaTitle;
                        _tmpDramaTitle = _stmt.getText(_columnIndexOfDramaTitle);
                        final String _tmpDramaCover;
                        _tmpDramaCover = _stmt.getText(_columnIndexOfDramaCover);
                        final String _tmpChapterName;
                        _tmpChapterName = _stmt.getText(_columnIndexOfChapterName);
                        final int _tmpChapters;
                        _tmpChapters = (int) (_stmt.getLong(_columnIndexOfChapters));
                        final int _tmpChapterIndex;
                        _tmpChapterIndex = (int) (_stmt.getLong(_columnIndexOfChapterIndex));
                        final long _tmpProgress;
                        _tmpProgress = _stmt.getLong(_columnIndexOfProgress);
                        final long _tmpTotalProgress;
                        _tmpTotalProgress = _stmt.getLong(_columnIndexOfTotalProgress);
                        final long _tmpLastPlayTime;
                        _tmpLastPlayTime = _stmt.getLong(_columnIndexOfLastPlayTime);
                        final String _tmpChapterDesc;
                        _tmpChapterDesc = _stmt.getText(_columnIndexOfChapterDesc);
                        final long _tmpPreviewEndTime;
                        _tmpPreviewEndTime = _stmt.getLong(_columnIndexOfPreviewEndTime);
                        _result = new HistoryEntity(_tmpDramaId, _tmpChapterId, _tmpDramaTitle, _tmpDramaCover, _tmpChapterName, _tmpChapters, _tmpChapterIndex, _tmpProgress, _tmpTotalProgress, _tmpLastPlayTime, _tmpChapterDesc, _tmpPreviewEndTime);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
                // ---- end query body ----
            }
            // Cases 13 to 16 cast the argument here and then delegate to the private helpers,
            // which cast and null-check it again before preparing their SQL.
            case 13: {
                final SQLiteConnection _connection = (SQLiteConnection) _db;
                // Up to 15 newest history rows, or an empty list.
                return queryHistoryList(_connection);
            }
            case 14: {
                final SQLiteConnection _connection = (SQLiteConnection) _db;
                // Newest history row, or null for an empty table.
                return queryLatestHistory(_connection);
            }
            case 15: {
                final SQLiteConnection _connection = (SQLiteConnection) _db;
                // Newest unfinished history row, or null.
                return queryContinueHistory(_connection);
            }
            case 16: {
                final SQLiteConnection _connection = (SQLiteConnection) _db;
                // Up to 40 newest history rows, or an empty list.
                return queryHistoryTop40(_connection);
            }
            // Treats the argument as a String and forwards it to AsyncCheckLauncher.liveData. A
            // DramaQueryLambda with this id can serve as NextShowHolder.listener, which case 19
            // calls with "next_show".
            case 17: {
                String it = (String) _db;
                // Fails on a null string before anything is posted, so observers never receive
                // null from this branch.
                Intrinsics.checkNotNullParameter(it, "it");
                final MutableLiveData liveData = AsyncCheckLauncher.liveData;
                // LiveData.postValue hands the value to the main thread later instead of setting
                // it at once; if several values are posted before that happens, observers see only
                // the last.
                AsyncCheckLauncher.liveData.postValue(it);
                return unit;
            }
            // Returns every new_recommend_drama row as a RecommendDramaEntity list, in no
            // guaranteed order because the SQL has no ORDER BY.
            case 18: {
                final SQLiteConnection _connection = (SQLiteConnection) _db;
                // ---- begin query body ----
                final SQLiteConnection _connection_13 = _connection;
                Intrinsics.checkNotNullParameter(_connection_13, "_connection");
                final SQLiteStatement _stmt = _connection_13.prepare("SELECT * FROM new_recommend_drama");
                try {
                    // Only two columns are mapped; the lookups throw if either name is missing
                    // from the table.
                    final int _columnIndexOfRecommendDramaDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recommend_drama_date");
                    final int _columnIndexOfDramaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_id");
                    final List<RecommendDramaEntity> _result = new ArrayList<RecommendDramaEntity>();
                    while (_stmt.step()) {
                        final RecommendDramaEntity _item;
                        final String _tmpRecommendDramaDate;
                        _tmpRecommendDramaDate = _stmt.getText(_columnIndexOfRecommendDramaDate);
                        final String _tmpDramaId;
                        _tmpDramaId = _stmt.getText(_columnIndexOfDramaId);
                        // The date is read as text and passed on unparsed, together with the drama
                        // id.
                        _item = new RecommendDramaEntity(_tmpRecommendDramaDate, _tmpDramaId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
                // ---- end query body ----
            }
            // Argument may be null. Either way the branch calls the shared listener with
            // "next_show"; only a non-null item also produces an analytics event.
            case 19: {
                DetailItemForPlay it = (DetailItemForPlay) _db;
                // Report the close click, then ask the listener to show the next item
                if (it != null) {
                    // Analytics is fetched through its static accessor on each call instead of
                    // being held in a field.
                    final Analytics analytics = Analytics.getInstance();
                    final String closeEvent = "new_drama_recommend";
                    // Each Pair becomes one key and value in the event parameters; click_type is
                    // fixed to "close", while name and id come from the item.
                    final Pair closeOn = new Pair("click_type", "close");
                    final Pair closeName = new Pair("name", ((DetailItemForPlay) it).getDrama_title());
                    final Pair closeId = new Pair("id", ((DetailItemForPlay) it).getDrama_id());
                    // mapOf keeps the insertion order, so the parameters are click_type, name and
                    // id, in that order.
                    final Map closeEvtMap = MapsKt.mapOf(closeOn, closeName, closeId);
                    // The event name and parameter map are passed to logEvent before the listener
                    // runs, so the close is recorded even if the listener throws.
                    analytics.logEvent(closeEvent, closeEvtMap);
                    final MutableLiveData liveData = AsyncCheckLauncher.liveData;
                    // The listener is a static field that may be unset; it is read once into a
                    // local, and the null check prevents a NullPointerException when nothing is
                    // registered.
                    final DramaQueryLambda listener = NextShowHolder.listener;
                    if (listener != null) {
                        // The listener is itself a DramaQueryLambda, so its queryId decides what
                        // "next_show" does; with id 17 the string is posted to
                        // AsyncCheckLauncher.liveData.
                        listener.invoke("next_show");
                    }
                } else {
                    // A null item skips the analytics call entirely but still asks the listener,
                    // if present, for the next show.
                    final MutableLiveData liveData = AsyncCheckLauncher.liveData;
                    final DramaQueryLambda listener = NextShowHolder.listener;
                    if (listener != null) {
                        listener.invoke("next_show");
                    }
                }
                // Unit is returned whether or not a listener was registered, so callers cannot
                // tell from the result whether anything happened.
                return unit;
            }
            // Deletes every row from recommend_show_history and returns Unit, after which the
            // show_count lookup in case 21 returns an empty list.
            case 20: {
                final SQLiteConnection _connection = (SQLiteConnection) _db;
                // ---- begin query body ----
                final SQLiteConnection _connection_14 = _connection;
                Intrinsics.checkNotNullParameter(_connection_14, "_connection");
                final SQLiteStatement _stmt = _connection_14.prepare("DELETE FROM recommend_show_history");
                try {
                    // A DELETE returns no rows, so a single step runs it to completion and its
                    // boolean result is ignored.
                    _stmt.step();
                    return unit;
                } finally {
                    _stmt.close();
                }
                // ---- end query body ----
            }
            // Ids shown more than once, via the recommend-history helper; an empty list after case
            // 20 has cleared the table.
            case 21: {
                final SQLiteConnection _connection = (SQLiteConnection) _db;
                return queryRecommendShowIds(_connection);
            }
            case 22: {
                // Expects the argument to already be a SQLiteStatement rather than a connection.
                // The default binder of a raw query binds nothing.
                return unit;
            }
            // Up to 20 most recent searches, via the search-history helper.
            case 23: {
                final SQLiteConnection _connection = (SQLiteConnection) _db;
                return querySearchHistory(_connection);
            }
            // Deletes all stored search history and returns Unit, so case 23 afterwards returns an
            // empty list.
            case 24: {
                final SQLiteConnection _connection = (SQLiteConnection) _db;
                // ---- begin query body ----
                final SQLiteConnection _connection_15 = _connection;
                Intrinsics.checkNotNullParameter(_connection_15, "_connection");
                final SQLiteStatement _stmt = _connection_15.prepare("DELETE FROM search_history_info");
                try {
                    // As with the other DELETE branch, one step executes the statement and the
                    // statement is closed in finally.
                    _stmt.step();
                    return unit;
                } finally {
                    _stmt.close();
                }
                // ---- end query body ----
            }
            // Returns Boolean.TRUE for a null argument and Boolean.FALSE for anything else; no
            // cast is made, so any object type is accepted.
            case 25: {
                return isNull(_db);
            }
            // Advances the caller's statement by one row and returns the boxed result: true when a
            // row is ready to read, false when the results are used up. The statement is not
            // closed here, so the caller keeps ownership of it.
            case 26: {
                return ((SQLiteStatement) _db).step();
            }
            // Collects the table ids from a statement the caller prepared; the resulting set keeps
            // the order in which ids first appear and holds each id once.
            case 27: {
                return invalidateTriggers(_db);
            }
            // Drama ids whose total watchedTime reaches at least 600000, via the watched helper.
            case 28: {
                final SQLiteConnection _connection = (SQLiteConnection) _db;
                return queryWatchedDramaIds(_connection);
            }
            // Runs for every queryId without a case of its own, including 8, and returns up to 11
            // watched rows as WatchedChapter objects.
            default: {
                final SQLiteConnection _connection = (SQLiteConnection) _db;
                // ---- begin query body ----
                final SQLiteConnection _connection_16 = _connection;
                Intrinsics.checkNotNullParameter(_connection_16, "_connection");
                // No ORDER BY, so which 11 rows come back, and in what order, depends on SQLite's
                // scan order rather than on any column.
                final SQLiteStatement _stmt = _connection_16.prepare("SELECT * FROM watched LIMIT 11");
                try {
                    final int _columnIndexOfDramaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_id");
                    final int _columnIndexOfChapterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_id");
                    // isWatch and isUnLock are stored as integers and turned into booleans below.
                    final int _columnIndexOfIsWatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isWatch");
                    final int _columnIndexOfIsUnLock = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUnLock");
                    final int _columnIndexOfWatchedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "watchedTime");
                    final List<WatchedChapter> _result = new ArrayList<WatchedChapter>();
                    while (_stmt.step()) {
                        final WatchedChapter _item;
                        final String _tmpDramaId;
                        _tmpDramaId = _stmt.getText(_columnIndexOfDramaId);
                        final String _tmpChapterId;
                        _tmpChapterId = _stmt.getText(_columnIndexOfChapterId);
                        final boolean _tmpIsWatch;
                        final int _tmp;
                        // Any nonzero stored value counts as true: 1 and 2 both give true, and
                        // only 0 gives false.
                        _tmp = (int) (_stmt.getLong(_columnIndexOfIsWatch));
                        _tmpIsWatch = (_tmp != 0);
                        final boolean _tmpIsUnLock;
                        final int _tmp_1;
                        // Same integer-to-boolean rule as isWatch: the narrowed value is compared
                        // with zero.
                        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsUnLock));
                        _tmpIsUnLock = (_tmp_1 != 0);
                        final long _tmpWatchedTime;
                        _tmpWatchedTime = _stmt.getLong(_columnIndexOfWatchedTime);
                        // WatchedChapter takes drama id, chapter id, the two flags, then
                        // watchedTime, matching the order in which they are read here.
                        _item = new WatchedChapter(_tmpDramaId, _tmpChapterId, _tmpIsWatch, _tmpIsUnLock, _tmpWatchedTime);
                        _result.add(_item);
                    }
                    // At most 11 entries, or an empty list when the watched table has no rows; the
                    // statement is closed by the finally block once the list is returned.
                    return _result;
                } finally {
                    _stmt.close();
                }
                // ---- end query body ----
            }
        }
    }
}
