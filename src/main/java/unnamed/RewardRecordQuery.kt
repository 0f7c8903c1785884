/*
 * Given an open SQLite connection, prepares a paged query and walks its rows, converting each into
 * a RewardRecord. The statement is closed on every path, including when a column lookup throws.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

/**
 * Reads one page of the award table for the reward record list: up to [PAGE_SIZE] rows, newest
 * first, skipping the [offset] rows already shown. Run with DBUtil.performSuspending on the coin
 * DAO's database.
 */
class RewardRecordQuery(private val offset: Int) : (SQLiteConnection) -> List<RewardRecord> {
    override fun invoke(_connection: SQLiteConnection): List<RewardRecord> {
        // Ordering by id after getMs keeps the pages stable when rows share a timestamp, so OFFSET
        // neither repeats nor skips them. For example, offset 20 returns rows 21 to 40 in this
        // order.
        val _stmt = _connection.prepare("SELECT * FROM award ORDER BY getMs DESC, id DESC LIMIT ? OFFSET ?")
        try {
            _stmt.bindLong(1, PAGE_SIZE.toLong())
            _stmt.bindLong(2, offset.toLong())
            // Indices are looked up by name once, before stepping, so the column order of SELECT *
            // does not matter.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfAwardName = getColumnIndexOrThrow(_stmt, "awardName")
            val _columnIndexOfGetMs = getColumnIndexOrThrow(_stmt, "getMs")
            val _columnIndexOfCoin = getColumnIndexOrThrow(_stmt, "coin")
            val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfStates = getColumnIndexOrThrow(_stmt, "states")
            val _result = mutableListOf<RewardRecord>()
            while (_stmt.step()) {
                // Integers are read as 64-bit and narrowed with toInt, and states becomes true for
                // any non-zero value.
                _result.add(
                    RewardRecord(
                        _stmt.getLong(_columnIndexOfId).toInt(),
                        _stmt.getText(_columnIndexOfAwardName),
                        _stmt.getLong(_columnIndexOfGetMs),
                        _stmt.getLong(_columnIndexOfCoin).toInt(),
                        _stmt.getLong(_columnIndexOfType).toInt(),
                        _stmt.getLong(_columnIndexOfStates) != 0L,
                    )
                )
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
