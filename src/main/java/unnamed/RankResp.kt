package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Null when the response has no "place_list" field.
 */
data class RankResp(@SerializedName("place_list") val placeList: List<RankPlace>?)
