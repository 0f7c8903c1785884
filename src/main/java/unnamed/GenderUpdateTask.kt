/*
 * Implements suspend (CoroutineScope) -> Unit so it can be passed as a coroutine block; it posts
 * the chosen gender string through the app's NetService.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication

import com.zenvovia.happy.look.net.NetService

import kotlinx.coroutines.CoroutineScope

/**
 * 上传性别选择
 */
class GenderUpdateTask(
    val gender: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val service: NetService = EntryPointResolver.get(DramaApplication.getApp(), ApiService::class.java).netService()

        val genderReq = NetService.GenderReq(gender)

        service.postGender(genderReq)
    }
}
