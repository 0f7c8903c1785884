package unnamed

import com.zenvovia.happy.look.DramaApplication

import com.zenvovia.happy.look.net.NetService

/** Fetches the user's check-in info and stores whether its result flag is set. */
internal suspend fun LaunchViewModel.fetchUserCheckIn() {
    val apiService = EntryPointResolver.get(DramaApplication.getApp(), ApiService::class.java)
    val headeredResponse = (apiService as MultiStateHolder).stateThird.get() as NetService
    val httpResponse = headeredResponse.checkInInfo()
    // Only code 0 counts as success, and any other code leaves firstLaunch unchanged.
    val userCheckInfo = if (httpResponse.code == 0) httpResponse.data else null
    if (userCheckInfo != null) {
        // This is true only when result is exactly 1.
        firstLaunch = userCheckInfo.result == 1
    }
}
