package com.zenvovia.happy.look.ad.config

import com.google.gson.annotations.SerializedName

/**
 * Remote config "calculate_ecpm_loading_ads_config": which rewarded pid to load for the detail
 * unlock, by the eCPM range the recent interstitial revenue falls in. enable 0 turns it off.
 */
data class AdFeedbackConfig(
    @SerializedName("enable") val enable: Int = 0,
    @SerializedName("config") val config: List<Item> = emptyList()
) {
    /** range holds [low, high): low included, high excluded. */
    data class Item(
        @SerializedName("range") val range: List<Double> = emptyList(),
        @SerializedName("pid") val pid: String = ""
    )
}
