/*
 * Confirms and performs logout from the settings screen. It suspends on a confirmation dialog,
 * calls the logout endpoint and, on success, clears the stored user and app data and restarts the
 * app. A nonzero response code shows a network-error toast instead.
 */
package unnamed

import android.content.Intent
import android.content.pm.PackageManager
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.activity.SettingActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class LogoutAndRestartCoroutine(
    private val settingsActivity: SettingActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dialog = PopupDialog(settingsActivity)
        // Suspend until the user answers the confirmation dialog
        val confirmed = suspendCancellableCoroutine<Boolean> { continuation ->
            dialog.show()
            dialog.callback = ContinuationResultListener(continuation)
        }
        // A declined dialog ends the coroutine before any network call.
        if (!confirmed) {
            return
        }
        val serviceWrapper = EntryPointResolver.get(
            AppContextHolder.getContext(),
            ApiService::class.java
        ) as MultiStateHolder
        val service: NetService = serviceWrapper.stateThird.get() as NetService
        val response = service.logout()
        val data = response.data
        // Success needs non-null data and code 0; with code 0 but null data neither branch runs,
        // so there is no cleanup and no toast.
        if (data != null && (if (response.code != 0) null else data) != null) {
            // The stored user string and the cached user are cleared first; a failure of
            // clearAppData is ignored, so the restart still happens.
            MMKV.defaultMMKV().putString("SP_PRIMARY_USER", "")
            BaseUtils.cacheUser(null)
            try {
                BaseUtils.clearAppData(settingsActivity)
            } catch (e: Exception) {
            }
            // Relaunch the app from its launcher activity and kill the current process
            val packageManager: PackageManager = settingsActivity.packageManager
            val launchIntentForPackage = packageManager.getLaunchIntentForPackage(settingsActivity.packageName)!!
            settingsActivity.startActivity(Intent.makeRestartActivityTask(launchIntentForPackage.component))
            // Ends the process right after the restart intent is sent.
            Runtime.getRuntime().exit(0)
        }
        if ((if (response.code == 0) null else response) != null) {
            ToastHelper.show(0, settingsActivity.getString(R.string.network_error_please_try_again))
        }
    }
}
