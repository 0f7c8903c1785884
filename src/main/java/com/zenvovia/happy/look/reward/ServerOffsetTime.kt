package com.zenvovia.happy.look.reward

import okhttp3.OkHttpClient

/**
 * The server clock check (ServerTimeSync): whether the device clock was found two hours or more
 * off the time server's clock, and the HTTP client the check uses. While timeModified is set,
 * RewardManager grants no ad-free time and counts no coins, and the check-in is refused.
 */
object ServerOffsetTime {
    @JvmField
    @Volatile
    var timeModified: Boolean = false

    /** Built on the first check and reused. */
    @JvmField
    @Volatile
    var httpClient: OkHttpClient? = null

    /** The time server's answer: unixtime is the server's time in seconds. */
    data class ServerOffsetTimeInfo(val unixtime: Long = 0L)
}
