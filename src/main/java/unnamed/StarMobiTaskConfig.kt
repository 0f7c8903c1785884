/*
 * Gson-mapped task config holding a count, an open URL and a sequence, all nullable.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class StarMobiTaskConfig(
    @SerializedName("count")
    var count: Int?,
    @SerializedName("openUrl")
    var openUrl: String?,
    @SerializedName("sequence")
    var sequence: Int?
)
