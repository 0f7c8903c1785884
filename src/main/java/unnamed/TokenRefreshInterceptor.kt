/*
 * Inspects successful responses for a JSON code field and hands certain codes to
 * LockedChainInterceptor, together with this instance, the request, the chain and the response.
 * refreshAndRetry calls the refresh-token endpoint through a separately built NetService, saves
 * the new session data on the primary user and replays the request with a fresh X-SESSION-TOKEN
 * header. When the refresh returns code 1, it tries a login instead and replays on success. Other
 * cases return the original response or a rebuilt copy.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import com.zenvovia.happy.look.login.UserResBean
import com.zenvovia.happy.look.net.NetService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.internal.http.promisesBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * token验证拦截器，和服务器重新请求一次token
 */
class TokenRefreshInterceptor : Interceptor {
    /**
     * Not locked anywhere in this class; it travels with the instance passed to
     * LockedChainInterceptor.
     */
    val mutex = Mutex()
    /**
     * Built on the first refresh and reused after that. Its client does not include this
     * interceptor, so refresh and login calls do not pass through intercept.
     */
    var netService: NetService? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestUrl = request.url.encodedPath

        val response = chain.proceed(request)


        if (response.isSuccessful) {
            try {
                if (response.promisesBody()) {
                    val source = response.body!!.source()
                    // request(Long.MAX_VALUE) buffers the whole body. Reading from a clone leaves
                    // the original bytes in place, so the caller can still consume the body.
                    source.request(Long.MAX_VALUE)
                    val buffer = source.buffer
                    val bodyStr = buffer.clone().readString(Charsets.UTF_8)
                    val bean = Gson().fromJson(bodyStr, JsonObject::class.java)

                    // Codes 20 and 10 always go to recovery. Code 1 does so only for paths
                    // starting with /login/refresh_token. Other codes, or a body without a code
                    // field, return a rebuilt copy.
                    if (bean.has("code")) {
                        val keyCode = bean.getAsJsonPrimitive("code").asInt
                        if (keyCode == 20) {
                            // runBlocking on Dispatchers.IO holds the OkHttp thread until recovery
                            // finishes, because intercept must return a Response synchronously.
                            return runBlocking(Dispatchers.IO) {
                                LockedChainInterceptor(this@TokenRefreshInterceptor, request, chain as RealInterceptorChain, response).intercept()
                            }
                        } else if (keyCode == 10) {
                            return runBlocking(Dispatchers.IO) {
                                LockedChainInterceptor(this@TokenRefreshInterceptor, request, chain as RealInterceptorChain, response).intercept()
                            }
                        } else if (requestUrl.startsWith("/login/refresh_token") && keyCode == 1) {
                            return runBlocking(Dispatchers.IO) {
                                LockedChainInterceptor(this@TokenRefreshInterceptor, request, chain as RealInterceptorChain, response).intercept()
                            }
                        } else {
                            return response.newBuilder().build()
                        }

                    } else {
                        return response.newBuilder().build()
                    }
                }
            } catch (e: IOException) {
                // I/O errors propagate. Anything else, such as a body that is not a JSON object,
                // is printed, and the original response is returned.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return response
        } else {
            return response
        }
    }

    internal suspend fun refreshAndRetry(
        request: Request,
        chain: Interceptor.Chain,
        response: Response
    ): Response {

        Log.e("TokenInterceptor", "isTokenExpired getNewsToken")
        //如果刷新token失败，则重新登录
        val newResponse = if (netService == null) {
            Retrofit.Builder()
                .baseUrl("https://api.video-platform.example/")
                .client(
                    OkHttpClient.Builder()
                        .addInterceptor(MyPlusInterceptor())
                        .addInterceptor(
                            HttpLoggingInterceptor(setLog())
                                .setLevel(HttpLoggingInterceptor.Level.BODY)
                        )
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .callTimeout(10, TimeUnit.SECONDS)
                        .build()
                )
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(NetService::class.java)
                .also { netService = it }
        } else {
            netService
        }!!


        val bean = BaseUtils.getPrimaryUser()
        // With no primary user or no refresh token, toString() yields the text "null", which is
        // still sent.
        val refreshToken = bean?.refreshToken.toString()
        val reqData = NetService.RefreshToken(refreshToken)
        val oldTokenResp = newResponse.refreshToken(reqData)

        // On code 0, the session token and expiry are copied only when non-empty, and the user is
        // stored even if data was null.
        if (oldTokenResp.code == 0) {
            val refreshTokenBean = oldTokenResp.data as RefreshTokenData?
            Log.e("TokenInterceptor", "refreshToken successful")
            if (refreshTokenBean?.session_token != null
                && !TextUtils.isEmpty(refreshTokenBean?.session_token)
            ) {
                BaseUtils.getPrimaryUser()?.sessionToken = refreshTokenBean.session_token
            }

            if (refreshTokenBean?.session_expired != null
                && !TextUtils.isEmpty(refreshTokenBean?.session_expired)
            ) {
                BaseUtils.getPrimaryUser()?.session_expired = refreshTokenBean.session_expired
            }
            BaseUtils.storePrimaryUser(BaseUtils.getPrimaryUser())


            // Starts from chain.request() but takes method and body from request, then sets
            // X-SESSION-TOKEN to the stored token.
            val builder = chain.request().newBuilder()
            builder.header(
                "X-SESSION-TOKEN",
                BaseUtils.getPrimaryUser()?.sessionToken.toString()
            )
            builder.method(request.method, request.body)
            val newRequest = builder.build()
            // The earlier response is closed before the chain proceeds again.
            response.close()
            Log.e("TokenInterceptor", "reset Request")
            return chain.proceed(newRequest)

        } else if (oldTokenResp.code == 1) {
            Log.e("TokenInterceptor", "refreshToken failed,try login")
            // The login id comes from the SDK helper, or else from the stored sp_adjustid value,
            // or else an empty string.
            val adjustId = if (AdjustSdkHelper.adjustId.isEmpty()) {
                MMKV.defaultMMKV().getString("sp_adjustid", "") ?: ""
            } else {
                AdjustSdkHelper.adjustId
            }
            val reqLoginData = NetService.ReqLogin(adjustId = adjustId)
            val loginResp = newResponse.login(reqLoginData)

            // Login counts only with code 0 and non-null data. The returned user replaces the
            // stored one before the retry reads its session token.
            if (loginResp.data != null && loginResp.code == 0) {
                val userBean = loginResp.data as UserResBean?
                Log.e("TokenInterceptor", "try login successful")
                BaseUtils.storePrimaryUser(userBean)

                val builder = chain.request().newBuilder()
                builder.header(
                    "X-SESSION-TOKEN",
                    BaseUtils.getPrimaryUser()?.sessionToken.toString()
                )
                builder.method(request.method, request.body)
                val newRequest = builder.build()
                response.close()
                Log.e("TokenInterceptor", "reset Request")
                return chain.proceed(newRequest)

            } else {
                // A failed login returns a copy of the original response, whose body is still
                // readable because intercept read only a clone of its buffer.
                return response.newBuilder().build()
            }

        } else {
            return response.newBuilder().build()
        }
    }
}
