package unnamed

import com.zenvovia.happy.look.DramaApplication

/** Where a Shorts swipe's interstitial comes from. */
object SwitchTarget {
    /** The app's interstitial ad unit. */
    @JvmStatic
    fun getAdUnitId(): String = AdManager.getInstance(DramaApplication.getApp()).getAdUnitId("interstitial")
}
