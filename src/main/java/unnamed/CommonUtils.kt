package unnamed

import com.zenvovia.happy.look.DramaApplication
import com.google.gson.Gson

/** Small helpers of the detail page's ad unlock. */
object CommonUtils {
    private val gson = Gson()

    /** Starts loading the rewarded ad of [pid] so it is ready when an unlock asks for it. */
    @JvmStatic
    fun preloadAd(pid: String) {
        if (pid.isEmpty()) return
        try {
            AdManager.getInstance(DramaApplication.getApp()).loadAds("reward", arrayListOf(pid))
        } catch (e: Exception) {
            AppLog2.log("DramaPlayAdManager", "preloadAd $pid failed: " + e.message)
        }
    }

    /** Parses [json] into [type]; throws on malformed JSON. */
    @JvmStatic
    fun <T> fromJson(type: Class<T>, json: String): T? = gson.fromJson(json, type)
}
