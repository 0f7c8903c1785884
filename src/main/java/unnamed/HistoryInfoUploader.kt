/*
 * Resolves the network service through EntryPointResolver and uploads the history body, suspending
 * until the call returns.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.net.NetService

suspend fun uploadHistoryInfo(body: NetService.HisInfoUploadBody) {
    val service = EntryPointResolver.get(DramaApplication.getApp(), ApiService::class.java).netService()
    service.uploadHisInfo(body)
}
