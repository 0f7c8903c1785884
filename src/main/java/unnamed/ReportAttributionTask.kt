package unnamed

import com.adjust.sdk.Adjust
import com.zenvovia.happy.look.DramaApplication
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the install attribution Adjust has for this device to the app model (its
 * attributionLiveData), which reports it once; nothing happens while Adjust has none yet.
 */
class ReportAttributionTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val attribution = try {
            Adjust.getAttribution()
        } catch (e: Throwable) {
            null
        } ?: return
        AppHolder.getApplicationModel().attributionLiveData.postValue(
            listOf(attribution.network, attribution.campaign, attribution.adgroup, attribution.creative, attribution.adid)
        )
    }
}
