package unnamed

import com.zenvovia.happy.look.DramaApplication

import android.text.TextUtils
import android.util.Log

import com.bytedance.applog.AppLog
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.activity.SplashActivity

import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.TimeZone

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * Checks the persisted user's session on start-up.
 *
 * A session that stays valid for more than another 24 hours is kept. Otherwise,
 * when both tokens are present, the session is refreshed with the refresh token;
 * without them the visitor login is used instead. A failed refresh is reported
 * to analytics.
 */
internal suspend fun sessionRefresh(loginManager: LoginManager, host: MultiTaskHandler?) {
    val cachedUser = BaseUtils.getPrimaryUser()

    // Decide whether the cached session is still valid (with 24h slack).
    var sessionDead = true
    if (cachedUser != null) {
        val sessionExpired = cachedUser.session_expired
        if (sessionExpired != null && !TextUtils.isEmpty(sessionExpired)) {
            try {
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                format.timeZone = TimeZone.getTimeZone("UTC")
                val parse = format.parse(sessionExpired)
                // An unparsable date gives 0 here, which always counts as dead. Example: expiry
                // 1_000_000 s, now 913_700 s, 913_700 + 86_400 = 1_000_100, past expiry, so dead.
                val serverTime = (parse?.time ?: 0L) / 1000L
                val localTime = System.currentTimeMillis() / 1000L
                Log.d(
                    "LoginManager",
                    "LoginUser() called serverTime:$serverTime now : $localTime"
                )
                // The session must stay valid for at least another 24 hours.
                sessionDead = localTime + 86400L > serverTime
            } catch (e: Exception) {
                // A malformed expiry is treated like an expiring one, never as valid.
                sessionDead = true
            }
        }
    }

    // If session is still healthy and we have a token, we're done.
    if (BaseUtils.getPrimaryUser() != null) {
        val currentUser = BaseUtils.getPrimaryUser()
        if (currentUser != null) {
            val currentSessionToken = currentUser.sessionToken
            if (currentSessionToken != null && currentSessionToken.length > 0) {
                if (!sessionDead) {
                    AppHolder.getApplicationModel().onSessionReady()
                    return
                }
            }
        }
    }

    // Without a persisted user, both tokens and an expiring session, fall back to the visitor login.
    val storedUser = BaseUtils.getPrimaryUser()
    val storedRefreshToken = BaseUtils.getPrimaryUser()?.refreshToken
    val storedSessionToken = BaseUtils.getPrimaryUser()?.sessionToken
    // A live session gets here only when its session token is empty, and that case also uses the
    // visitor login.
    if (storedUser == null || storedRefreshToken.isNullOrEmpty() || storedSessionToken.isNullOrEmpty() || !sessionDead) {
        loginManager.visitorLogin(host)
        return
    }

    // Hit the refresh-token endpoint; on success update tokens and analytics.
    val refreshToken = BaseUtils.currentUser?.refreshToken ?: return
    val service = EntryPointResolver.get(DramaApplication.getApp(), ApiService::class.java).netService()
    val response = service.refreshToken(NetService.RefreshToken(refreshToken))
    val data = response.data
    // Success needs both code 0 and data; code 0 without data leads to neither the session
    // callback nor the failure event.
    if (data != null && response.code == 0) {
        val tokenData = data as RefreshTokenData
        val userForToken = BaseUtils.getPrimaryUser()
        userForToken?.sessionToken = tokenData.session_token

        val userForExpiry = BaseUtils.getPrimaryUser()
        userForExpiry?.session_expired = tokenData.session_expired

        // Persists the token and expiry set just above.
        BaseUtils.storePrimaryUser(BaseUtils.getPrimaryUser())

        val refreshedUser = BaseUtils.getPrimaryUser()
        if (refreshedUser != null) {
            val userId = refreshedUser.id
            if (userId != null) {
                val hashMap = HashMap<String, Any>()
                hashMap["malo_drama_userid"] = userId
                // The analytics header is updated only when the user has an id.
                AppLog.setHeaderInfo(hashMap)
            }
        }

        AppHolder.getApplicationModel().onSessionReady()
        return
    }
    if (response.code != 0) {
        Analytics.getInstance().logEvent(
            "refresh_failed",
            mapOf(kotlin.Pair("from", "Visitor"), kotlin.Pair("reson", "${response.msg}"))
        )

        if (host != null) {
            // The cast throws unless the host's target is a SplashActivity; the failure handling
            // runs in that activity's lifecycle scope.
            val splashActivity = host.target as SplashActivity
            splashActivity.lifecycleScope.launch {
                onRefreshFailed()
            }
        }
    }
}
