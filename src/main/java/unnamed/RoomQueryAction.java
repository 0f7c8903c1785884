/*
 * Packs a dozen small callbacks into one Function1: the constructor fixes an action number and a
 * string argument, and invoke picks a behaviour by that number and casts its single input to
 * whatever that behaviour expects. Most actions take a SQLiteConnection, prepare one statement on
 * the collect, history, watched, new_recommend_drama, user_behavior or recommend_show_history
 * table, bind the argument as its only parameter, map at most one row or a list of rows to an
 * entity, and close the statement in a finally block. The rest run raw SQL on a
 * SupportSQLiteDatabase, test a DramaChapterCountBean's drama_id, or combine two strings.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RoomQueryAction implements Function1 {
    /**
     * Chooses the branch in invoke; 0 through 11 have their own cases and every other value runs
     * the watched-list query in the default branch.
     */
    public final int actionId;
    /**
     * For the SQL actions this is bound as parameter 1; for action 0 it is the whole SQL text, for
     * 4 the drama_id to match, for 9 the string combined with the input.
     */
    public final String argument;

    /**
     * The argument comes first and the action number second, so new RoomQueryAction(id, 2) deletes
     * the collect rows for id once invoked with a connection.
     */
    public RoomQueryAction(String str, int i) {
        this.actionId = i;
        this.argument = str;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.actionId;
        String str = this.argument;
        switch (i) {
            // Runs argument as a complete SQL statement with nothing bound and returns Unit.
            case 0:
                ((SupportSQLiteDatabase) obj).execSQL(str);
                return Unit.INSTANCE;
            case 1:
                SQLiteConnection _connection = (SQLiteConnection) obj;
                // A null connection throws here at once, before any statement is prepared.
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                String sql = "SELECT * FROM collect WHERE drama_id = ?  LIMIT 1";
                // The statement must be closed on every path, which the finally block below
                // guarantees even when a column lookup throws.
                SQLiteStatement _stmt = _connection.prepare(sql);
                try {
                    _stmt.bindText(1, str);
                    // Column indexes are looked up by name from the prepared statement, so the
                    // column order of the table does not matter; a missing column throws before
                    // any row is read.
                    int i2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_id");
                    int i3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_id");
                    int i4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_title");
                    int i5 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drama_cover");
                    int i6 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_desc");
                    int i7 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_name");
                    int i8 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapters");
                    int i9 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapter_index");
                    int i10 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
                    int i11 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_play_time");
                    CollectEntity collectedItem = null;
                    // Only one step is taken: a matching row becomes a CollectEntity, and no match
                    // leaves the result null.
                    if (_stmt.step()) {
                        String _tmpDramaId = _stmt.getText(i2);
                        String _tmpChapterId = _stmt.getText(i3);
                        String _tmpDramaTitle = _stmt.getText(i4);
                        String _tmpDramaCover = _stmt.getText(i5);
                        String _tmpChapterDesc = _stmt.getText(i6);
                        String _tmpChapterName = _stmt.getText(i7);
                        // Integer columns come back as long and are narrowed to int, so a stored
                        // value above Integer.MAX_VALUE such as 2147483648 would read as
                        // -2147483648.
                        int _tmpChapters = (int) _stmt.getLong(i8);
                        int _tmpChapterIndex = (int) _stmt.getLong(i9);
                        long _tmpProgress = _stmt.getLong(i10);
                        long _tmpLastPlayTime = _stmt.getLong(i11);
                        collectedItem = new CollectEntity(_tmpDramaId, _tmpChapterId, _tmpDramaTitle, _tmpDramaCover, _tmpChapterDesc, _tmpChapterName, _tmpChapters, _tmpChapterIndex, _tmpProgress, _tmpLastPlayTime);
                    }
                    return collectedItem;
                } finally {
                    _stmt.close();
                }
            // Deletes every collect row with this drama_id; the boolean from step is not checked,
            // so a delete that matches nothing still returns Unit.
            case 2:
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection2, "_connection");
                String sql2 = "delete from collect where drama_id = ?";
                SQLiteStatement _stmt2 = _connection2.prepare(sql2);
                try {
                    _stmt2.bindText(1, str);
                    _stmt2.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt2.close();
                }
            // Same query and row mapping as action 1, so both actions return the same row for the
            // same drama_id.
            case 3:
                SQLiteConnection _connection3 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection3, "_connection");
                String sql3 = "SELECT * FROM collect WHERE drama_id = ?  LIMIT 1";
                SQLiteStatement _stmt3 = _connection3.prepare(sql3);
                try {
                    _stmt3.bindText(1, str);
                    int i_COLUMN_DRAMA_ID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "drama_id");
                    int i_COLUMN_CHAPTER_ID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "chapter_id");
                    int i_COLUMN_DRAMA_TITLE = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "drama_title");
                    int i_COLUMN_DRAMA_COVER = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "drama_cover");
                    int i_COLUMN_CHAPTER_DESC = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "chapter_desc");
                    int i_COLUMN_CHAPTER_NAME = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "chapter_name");
                    int i_COLUMN_CHAPTERS = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "chapters");
                    int i_COLUMN_CHAPTER_INDEX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "chapter_index");
                    int i_COLUMN_PROGRESS = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "progress");
                    int i_COLUMN_LAST_PLAY_TIME = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "last_play_time");
                    CollectEntity collectedItem2 = null;
                    if (_stmt3.step()) {
                        String _tmpDramaId2 = _stmt3.getText(i_COLUMN_DRAMA_ID);
                        String _tmpChapterId2 = _stmt3.getText(i_COLUMN_CHAPTER_ID);
                        String _tmpDramaTitle2 = _stmt3.getText(i_COLUMN_DRAMA_TITLE);
                        String _tmpDramaCover2 = _stmt3.getText(i_COLUMN_DRAMA_COVER);
                        String _tmpChapterDesc2 = _stmt3.getText(i_COLUMN_CHAPTER_DESC);
                        String _tmpChapterName2 = _stmt3.getText(i_COLUMN_CHAPTER_NAME);
                        int _tmpChapters2 = (int) _stmt3.getLong(i_COLUMN_CHAPTERS);
                        int _tmpChapterIndex2 = (int) _stmt3.getLong(i_COLUMN_CHAPTER_INDEX);
                        long _tmpProgress2 = _stmt3.getLong(i_COLUMN_PROGRESS);
                        long _tmpLastPlayTime2 = _stmt3.getLong(i_COLUMN_LAST_PLAY_TIME);
                        collectedItem2 = new CollectEntity(_tmpDramaId2, _tmpChapterId2, _tmpDramaTitle2, _tmpDramaCover2, _tmpChapterDesc2, _tmpChapterName2, _tmpChapters2, _tmpChapterIndex2, _tmpProgress2, _tmpLastPlayTime2);
                    }
                    return collectedItem2;
                } finally {
                    _stmt3.close();
                }
            // Predicate on a DramaChapterCountBean: true when its drama_id equals argument; a null
            // bean compares null with argument, which is true only when argument is null too.
            case 4:
                DramaChapterCountBean dramaChapterCountBean = (DramaChapterCountBean) obj;
                String str2 = dramaChapterCountBean != null ? dramaChapterCountBean.drama_id : null;
                return Boolean.valueOf(Intrinsics.areEqual(str2, str));
            case 5:
                SQLiteConnection _connection4 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection4, "_connection");
                // The LEFT JOIN keeps a drama that has history but no watched rows, and
                // COUNT(w.chapter_id) counts only non-null matches, so such a drama gets 0; with
                // three watched rows for one history row it gets 3. SQLite takes the bare columns
                // chapter_id, chapter_index and chapters from the row that supplies
                // MAX(last_play_time).
                String sql4 = "\n        SELECT \n            h.drama_id,\n            COUNT(w.chapter_id) AS watched_chapter_count,\n            MAX(h.last_play_time) AS latest_play_time,\n            h.chapter_id AS latest_chapter_id,\n            h.chapter_index AS latest_chapter_index,\n            h.chapters AS latest_chapters\n        FROM history h\n        LEFT JOIN watched w ON h.drama_id = w.drama_id\n        WHERE h.drama_id = ?\n        GROUP BY h.drama_id\n    ";
                SQLiteStatement _stmt4 = _connection4.prepare(sql4);
                try {
                    _stmt4.bindText(1, str);
                    DramaChapterCountBean dramaChapterCountBean2 = null;
                    if (_stmt4.step()) {
                        // Values are read by position, 0 to 5, in SELECT-list order, so reordering
                        // or adding columns in the query means changing these indexes.
                        String _result_drama_id = _stmt4.getText(0);
                        int _result_watched_chapter_count = (int) _stmt4.getLong(1);
                        long _result_latest_play_time = _stmt4.getLong(2);
                        String _result_latest_chapter_id = _stmt4.getText(3);
                        int _result_latest_chapter_index = (int) _stmt4.getLong(4);
                        int _result_latest_chapters = (int) _stmt4.getLong(5);
                        // The constructor takes its arguments in a different order from the SELECT
                        // list: count, play time, drama id, chapters, chapter index, then chapter
                        // id.
                        dramaChapterCountBean2 = new DramaChapterCountBean(_result_watched_chapter_count, _result_latest_play_time, _result_drama_id, _result_latest_chapters, _result_latest_chapter_index, _result_latest_chapter_id);
                    }
                    return dramaChapterCountBean2;
                } finally {
                    _stmt4.close();
                }
            // Reads one history row for the drama, or null when there is none, using the same
            // name-based column lookup as the collect queries.
            case 6:
                SQLiteConnection _connection5 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection5, "_connection");
                String sql5 = "SELECT * FROM history WHERE drama_id = ?  LIMIT 1";
                SQLiteStatement _stmt5 = _connection5.prepare(sql5);
                try {
                    _stmt5.bindText(1, str);
                    int i_COLUMN_DRAMA_ID2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt5, "drama_id");
                    int i_COLUMN_CHAPTER_ID2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt5, "chapter_id");
                    int i_COLUMN_DRAMA_TITLE2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt5, "drama_title");
                    int i_COLUMN_DRAMA_COVER2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt5, "drama_cover");
                    int i_COLUMN_CHAPTER_NAME2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt5, "chapter_name");
                    int i_COLUMN_CHAPTERS2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt5, "chapters");
                    int i_COLUMN_CHAPTER_INDEX2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt5, "chapter_index");
                    int i_COLUMN_PROGRESS2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt5, "progress");
                    int i_COLUMN_TOTAL_PROGRESS = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt5, "total_progress");
                    int i_COLUMN_LAST_PLAY_TIME2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt5, "last_play_time");
                    int i_COLUMN_CHAPTER_DESC2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt5, "chapter_desc");
                    int i_COLUMN_PREVIEW_END_TIME = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt5, "preview_end_time");
                    HistoryEntity historyEntity = null;
                    if (_stmt5.step()) {
                        String _tmpDramaId3 = _stmt5.getText(i_COLUMN_DRAMA_ID2);
                        String _tmpChapterId3 = _stmt5.getText(i_COLUMN_CHAPTER_ID2);
                        String _tmpDramaTitle3 = _stmt5.getText(i_COLUMN_DRAMA_TITLE2);
                        String _tmpDramaCover3 = _stmt5.getText(i_COLUMN_DRAMA_COVER2);
                        String _tmpChapterName3 = _stmt5.getText(i_COLUMN_CHAPTER_NAME2);
                        int _tmpChapters3 = (int) _stmt5.getLong(i_COLUMN_CHAPTERS2);
                        int _tmpChapterIndex3 = (int) _stmt5.getLong(i_COLUMN_CHAPTER_INDEX2);
                        long _tmpProgress3 = _stmt5.getLong(i_COLUMN_PROGRESS2);
                        long _tmpTotalProgress = _stmt5.getLong(i_COLUMN_TOTAL_PROGRESS);
                        long _tmpLastPlayTime3 = _stmt5.getLong(i_COLUMN_LAST_PLAY_TIME2);
                        // chapter_desc is read after last_play_time because the HistoryEntity
                        // constructor expects it in that position.
                        String _tmpChapterDesc3 = _stmt5.getText(i_COLUMN_CHAPTER_DESC2);
                        long _tmpPreviewEndTime = _stmt5.getLong(i_COLUMN_PREVIEW_END_TIME);
                        historyEntity = new HistoryEntity(_tmpDramaId3, _tmpChapterId3, _tmpDramaTitle3, _tmpDramaCover3, _tmpChapterName3, _tmpChapters3, _tmpChapterIndex3, _tmpProgress3, _tmpTotalProgress, _tmpLastPlayTime3, _tmpChapterDesc3, _tmpPreviewEndTime);
                    }
                    return historyEntity;
                } finally {
                    _stmt5.close();
                }
            // Removes recommendation rows whose recommend_drama_date sorts before argument; the
            // cutoff is bound as text, so it must be written in the same format as the stored
            // dates for the comparison to select the intended rows.
            case 7:
                SQLiteConnection _connection6 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection6, "_connection");
                String sql6 = "delete from new_recommend_drama where recommend_drama_date < ?";
                SQLiteStatement _stmt6 = _connection6.prepare(sql6);
                try {
                    _stmt6.bindText(1, str);
                    _stmt6.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt6.close();
                }
            // The query has no LIMIT, but only the first step is read, so if several rows share a
            // drama_id just the first is returned and null is returned when none match.
            case 8:
                SQLiteConnection _connection7 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection7, "_connection");
                String sql7 = "SELECT * FROM recommend_show_history WHERE drama_id = ?";
                SQLiteStatement _stmt7 = _connection7.prepare(sql7);
                try {
                    _stmt7.bindText(1, str);
                    int i_COLUMN_DRAMA_ID3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt7, "drama_id");
                    int i_COLUMN_SHOW_COUNT = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt7, "show_count");
                    RecommendShowHistory recommendShowHistory = null;
                    if (_stmt7.step()) {
                        String _tmpDramaId4 = _stmt7.getText(i_COLUMN_DRAMA_ID3);
                        int _tmpShowCount = (int) _stmt7.getLong(i_COLUMN_SHOW_COUNT);
                        recommendShowHistory = new RecommendShowHistory(_tmpDramaId4, _tmpShowCount);
                    }
                    return recommendShowHistory;
                } finally {
                    _stmt7.close();
                }
            // The input is the cached string and argument the fallback or prefix.
            case 9:
                String cachedNewRecUrl = (String) obj;
                Intrinsics.checkNotNullParameter(cachedNewRecUrl, "it");
                // A blank input (empty or whitespace only) yields the longer of the two strings,
                // keeping the input on a tie: two spaces with argument "abc" gives "abc", four
                // spaces gives the four spaces. A non-blank input is appended to argument, so
                // argument "a/" with input "b" gives "a/b".
                return StringsKt.isBlank(cachedNewRecUrl) ? cachedNewRecUrl.length() < str.length() ? str : cachedNewRecUrl : str + cachedNewRecUrl;
            // Removes user_behavior rows dated before argument, with the same text-comparison rule
            // as action 7.
            case 10:
                SQLiteConnection _connection8 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection8, "_connection");
                String sql8 = "delete from user_behavior where user_behavior_date < ?";
                SQLiteStatement _stmt8 = _connection8.prepare(sql8);
                try {
                    _stmt8.bindText(1, str);
                    _stmt8.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt8.close();
                }
            // Matches the date exactly and returns the first matching row as a UserBehavior, or
            // null when none matches.
            case 11:
                SQLiteConnection _connection9 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection9, "_connection");
                String sql9 = "SELECT * FROM user_behavior WHERE user_behavior_date = ?";
                SQLiteStatement _stmt9 = _connection9.prepare(sql9);
                try {
                    _stmt9.bindText(1, str);
                    int i_COLUMN_DATE = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt9, "user_behavior_date");
                    int i_COLUMN_APP_ENTER_TIME = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt9, "app_enter_time");
                    int i_COLUMN_WATCH_TIME = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt9, "watch_time");
                    UserBehavior userBehavior = null;
                    if (_stmt9.step()) {
                        String _tmpDate = _stmt9.getText(i_COLUMN_DATE);
                        int _tmpAppEnterTime = (int) _stmt9.getLong(i_COLUMN_APP_ENTER_TIME);
                        int _tmpWatchTime = (int) _stmt9.getLong(i_COLUMN_WATCH_TIME);
                        userBehavior = new UserBehavior(_tmpDate, _tmpAppEnterTime, _tmpWatchTime);
                    }
                    return userBehavior;
                } finally {
                    _stmt9.close();
                }
            // Reached for actionId 12 and any other value not listed above; loads every watched
            // row for the drama.
            default:
                SQLiteConnection _connection10 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection10, "_connection");
                String sql10 = "SELECT * FROM watched WHERE drama_id = ?";
                SQLiteStatement _stmt10 = _connection10.prepare(sql10);
                try {
                    _stmt10.bindText(1, str);
                    int i_COLUMN_DRAMA_ID4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "drama_id");
                    int i_COLUMN_CHAPTER_ID3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "chapter_id");
                    int i_COLUMN_IS_WATCH = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "isWatch");
                    int i_COLUMN_IS_UNLOCK = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "isUnLock");
                    int i_COLUMN_WATCHED_TIME = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "watchedTime");
                    // Every row is collected by looping until step returns false, so a drama with
                    // no watched rows yields an empty list rather than null.
                    List<WatchedChapter> result = new ArrayList<>();
                    while (_stmt10.step()) {
                        String _tmpDramaId5 = _stmt10.getText(i_COLUMN_DRAMA_ID4);
                        String _tmpChapterId5 = _stmt10.getText(i_COLUMN_CHAPTER_ID3);
                        // The flags are stored as integers and any nonzero value counts as true,
                        // so 2 reads as true and only 0 as false.
                        boolean _tmpIsWatch = ((int) _stmt10.getLong(i_COLUMN_IS_WATCH)) != 0;
                        boolean _tmpIsUnLock = ((int) _stmt10.getLong(i_COLUMN_IS_UNLOCK)) != 0;
                        long _tmpWatchedTime = _stmt10.getLong(i_COLUMN_WATCHED_TIME);
                        result.add(new WatchedChapter(_tmpDramaId5, _tmpChapterId5, _tmpIsWatch, _tmpIsUnLock, _tmpWatchedTime));
                    }
                    return result;
                } finally {
                    _stmt10.close();
                }
        }
    }
}
