/*
 * A task refresh record mapped by Gson, with each field read from the JSON key in its
 * SerializedName annotation. taskType is the only non-nullable field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TaskRefreshResp(
    @SerializedName("taskBonus") var taskBonus: Int?,
    @SerializedName("taskCompleteCount") var taskCompleteCount: Int?,
    @SerializedName("taskCount") var taskCount: Int?,
    @SerializedName("taskDetail") var taskDetail: String?,
    @SerializedName("taskId") var taskId: String?,
    @SerializedName("taskOpenUrl") var taskOpenUrl: String?,
    @SerializedName("taskSequence") var taskSequence: Int?,
    @SerializedName("taskType") var taskType: Int
) {
    /**
     * Replaces the generated data class toString. The printed label is this literal prefix, not
     * the class name, and the fields follow constructor order.
     */
    override fun toString(): String {
        return "StarMobiTaskRefreshResp(taskBonus=$taskBonus, taskCompleteCount=$taskCompleteCount, taskCount=$taskCount, taskDetail=$taskDetail, taskId=$taskId, taskOpenUrl=$taskOpenUrl, taskSequence=$taskSequence, taskType=$taskType)"
    }
}
