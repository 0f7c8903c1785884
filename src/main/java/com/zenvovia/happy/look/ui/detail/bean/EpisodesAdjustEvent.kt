package com.zenvovia.happy.look.ui.detail.bean

import com.google.gson.annotations.SerializedName

/**
 * Remote config "episodes_for_adjust_event": the watched-episode thresholds and the Adjust event
 * token sent for each; report_once 1 sends each token only once.
 */
data class EpisodesAdjustEvent(
    @SerializedName("report_once") val reportOnce: Int = 0,
    @SerializedName("report") val report: List<Report> = emptyList()
) {
    data class Report(
        @SerializedName("episodes") val episodes: Int = 0,
        @SerializedName("token") val token: String = ""
    )
}
