package unnamed

import com.zenvovia.happy.look.reward.ServerOffsetTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class ServerTimeSync(private val retryCount: Int) {
    suspend fun run() {
        // The client is built once with 30-second timeouts and shared through ServerOffsetTime.httpClient.
        if(ServerOffsetTime.httpClient == null) {
            val builder = OkHttpClient().newBuilder()
            builder.connectTimeout(30L, TimeUnit.SECONDS)
            builder.writeTimeout(30L, TimeUnit.SECONDS)
            builder.readTimeout(30L, TimeUnit.SECONDS)
            ServerOffsetTime.httpClient = builder.build()
        }
        val request = Request.Builder()
        request.url(timeServerUrl("https://worldtimeapi.org/api/timezone/Etc/UTC"))
        try {
            val response = ServerOffsetTime.httpClient?.newCall(request.build())?.execute()
            response.use {
                if(response?.isSuccessful == true) {
                    val string = response.body?.string()
                    val serverOffsetTimeInfo = JsonUtils.fromJson(ServerOffsetTime.ServerOffsetTimeInfo::class.java, string)
                    // unixtime is in seconds, so 1700000000 becomes 1700000000000 ms. 7200000 ms
                    // is two hours.
                    val serverTime = serverOffsetTimeInfo.unixtime * 1000L
                    // Local clock counts as modified when it is two hours or more off the server time
                    ServerOffsetTime.timeModified = abs(System.currentTimeMillis() - serverTime) >= 7200000L
                    AppLog2.log("ServerOffsetTime", "reportAdRevenue response serverTime= ${serverTime}  modifiedTime= ${ServerOffsetTime.timeModified}")
                }
            }
            // Returns after any response, even an unsuccessful one. Only an exception leads to a
            // retry.
            return
        } catch (e: Exception) {
            AppLog2.log("ServerOffsetTime", "Request failed with response Exception: ${e.message}")
        }
        val count = retryCount + 1
        // Starting with retryCount 0 gives exactly one retry. The retry computes count 2 and
        // stops.
        if (count <= 1) {
            withContext(Dispatchers.IO) {
                ServerTimeSync(count).run()
            }
        }
    }
}

/**
 * The time server's URL. While the happylook.base_url setting points the app at another server
 * (the local backend), the same path on that server answers instead.
 */
private fun timeServerUrl(url: String): String {
    val override = System.getProperty(ServerEnvManager.BASE_URL_PROPERTY)
    return if (override.isNullOrEmpty()) url else ServerEnvManager.onCurrentServer(url.toHttpUrl()).toString()
}
