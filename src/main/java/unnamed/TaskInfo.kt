/*
 * Holds one task record that Gson maps from JSON by the SerializedName keys. The JSON key
 * taskConfigList fills starMobiTaskConfigList. Every property is nullable except taskSequence.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The generated equals, hashCode and copy cover only these constructor properties, so tipsShow
 * takes no part in them.
 */
data class TaskInfo(
    @SerializedName("taskBonus")
    var taskBonus: Int?,
    @SerializedName("taskCompleteCount")
    var taskCompleteCount: Int?,
    @SerializedName("taskConfigList")
    var starMobiTaskConfigList: List<StarMobiTaskConfig>?,
    @SerializedName("taskCount")
    var taskCount: Int?,
    @SerializedName("taskDetail")
    var taskDetail: String?,
    @SerializedName("taskId")
    var taskId: String?,
    @SerializedName("taskOpenUrl")
    var taskOpenUrl: String?,
    @SerializedName("taskSequence")
    var taskSequence: Int,
    @SerializedName("taskType")
    var taskType: Int?
) {
    /**
     * getter 始终返回 true，setter 只更新 backing field
     */
    var tipsShow = true
        get() = true

    /**
     * This replaces the generated text with the label StarMobiTaskDetail and leaves out tipsShow.
     */
    override fun toString(): String =
        "StarMobiTaskDetail(taskBonus=$taskBonus, taskCompleteCount=$taskCompleteCount, " +
            "starMobiTaskConfigList=$starMobiTaskConfigList, taskCount=$taskCount, taskDetail=$taskDetail, " +
            "taskId=$taskId, taskOpenUrl=$taskOpenUrl, taskSequence=$taskSequence, taskType=$taskType)"

}
