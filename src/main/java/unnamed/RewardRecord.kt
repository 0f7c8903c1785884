package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the "award" table: coins won or spent. type is 1 for coins won, 0 for other prizes
 * and -1 for coins spent; states is true once the prize was redeemed. An id of 0 lets SQLite
 * pick the next id.
 */
@Entity(tableName = "award")
data class RewardRecord(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "awardName") val name: String,
    @ColumnInfo(name = "getMs") val createTime: Long,
    @ColumnInfo(name = "coin") val value: Int,
    @ColumnInfo(name = "type") val type: Int,
    @ColumnInfo(name = "states") val states: Boolean,
) {
    companion object {
        /** The same record with its redeemed flag set to [states]. */
        @JvmStatic
        fun copyWithFlag(record: RewardRecord, states: Boolean): RewardRecord = record.copy(states = states)
    }
}
