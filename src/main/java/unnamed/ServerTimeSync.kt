package unnamed

import com.zenvovia.happy.look.reward.ServerOffsetTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class ServerTimeSync(private val retryCount: Int) {
    suspend fun run() {
        // The client is built once with 30-second timeouts and shared through LogUtil2.httpClient.
        if(LogUtil2.httpClient == null) {
            val builder = OkHttpClient().newBuilder()
            builder.c(30L, TimeUnit.SECONDS)
            builder.e(30L, TimeUnit.SECONDS)
            builder.d(30L, TimeUnit.SECONDS)
            LogUtil2.httpClient = OkHttpClient(builder)
        }
        val request = Request.Builder()
        request.url("https://worldtimeapi.org/api/timezone/Etc/UTC")
        try {
            val response = LogUtil2.httpClient?.newCall(request.build())?.execute()
            response.use {
                if(response?.isSuccessful == true) {
                    val string = response.body?.string()
                    val serverOffsetTimeInfo = JsonUtils.fromJson(ServerOffsetTime.ServerOffsetTimeInfo::class.java, string)
                    // unixtime is in seconds, so 1700000000 becomes 1700000000000 ms. 7200000 ms
                    // is two hours.
                    val serverTime = serverOffsetTimeInfo.unixtime * 1000L
                    // Local clock counts as modified when it is two hours or more off the server time
                    LogUtil2.timeModified = abs(System.currentTimeMillis() - serverTime) >= 7200000L
                    AppLog2.log("ServerOffsetTime", "reportAdRevenue response serverTime= ${serverTime}  modifiedTime= ${LogUtil2.timeModified}")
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
