/*
 * Logs in as a visitor and stores the resulting user. visitorLogin gets the network service
 * through EntryPointResolver and sends a login with the adjust id and an empty token. A response
 * code of 0 counts as success and passes the data to persistPrimaryUser. A nonzero code logs a
 * failure event and, when a caller is given, switches the server environment inside the splash
 * activity's lifecycle scope.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication

import androidx.lifecycle.lifecycleScope
import com.bytedance.applog.AppLog
import com.zenvovia.happy.look.login.UserResBean
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.activity.SplashActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.HashMap

class LoginManager {
    private val serviceLazy: Lazy<Any?> = lazy(ProviderDispatcher(13)::invoke)

    suspend fun visitorLogin(activity: MultiTaskHandler?) {
        val service = EntryPointResolver.get(DramaApplication.getApp(), ApiService::class.java).netService()
        var adId = AdjustSdkHelper.adjustId;
        // If AdjustSdkHelper has no id yet, the stored sp_adjustid value is used. If both are
        // empty, the login is sent with an empty adjust id.
        adId = if(adId.isEmpty()) {
            MMKV.defaultMMKV().getString("sp_adjustid", "") ?: ""
        } else {
            adId
        }
        val res = service.login(NetService.ReqLogin(adjustId = adId, token = ""))
        // A code of 0 with null data skips both branches below, so nothing is logged or stored.
        val user = if (res.code == 0) res.data else null
        user?.let {
            Analytics.getInstance().logEvent("login_success", mapOf("from" to "Visitor"))
            persistPrimaryUser(it)
        }
        res.takeIf { it.code != 0 }?.let {
            Analytics.getInstance().logEvent("login_failed", mapOf("from" to "Visitor", "reson" to it.msg.toString()))
            activity?.apply {
                // The target must be a SplashActivity; any other type throws ClassCastException.
                var baseActivity = (target as SplashActivity)
                baseActivity.lifecycleScope.launch {
                    ServerEnvManager.switchToNext()
                }
            }
        }
    }

    /**
     * Saves the user as JSON under SP_PRIMARY_USER and makes it BaseUtils.currentUser. It then
     * puts its id into the AppLog header as malo_drama_userid and tells the application model the
     * session is ready. A null id throws at the !! after the user is stored, so the header and
     * session steps do not run.
     */
    fun persistPrimaryUser(e: UserResBean) {
        val json = JsonCodec.gson().toJson(e)
        AppLog2.log("UserPersist", "storePrimaryUser:$json")
        MMKV.defaultMMKV().putString("SP_PRIMARY_USER", json)
        val currentUser = BaseUtils.currentUser
        if (currentUser != null) {
            val schan = currentUser.schan
            if (schan.isNullOrEmpty()) {
                e.schan
            }
        }
        BaseUtils.currentUser = e
        val id: String? = e.id
        val options = HashMap<String?, Any>()
        options["malo_drama_userid"] = id!!
        AppLog.setHeaderInfo(options)
        AppHolder.getApplicationModel().onSessionReady()
        val dateFormat: SimpleDateFormat = DateFormats.dateFormat
        MMKV.defaultMMKV().putString("SP_KEY_BASE_URL", "https://api.app.example/")
    }

    companion object {
        /**
         * Volatile makes a write from one thread visible to reads from others.
         */
        @Volatile
        var instance: LoginManager? = null
        private val lock = AppUtils(24)
    }
}
