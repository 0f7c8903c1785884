package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request to the current server (ServerEnvManager) with the signed-in user's session
 * in X-SESSION-TOKEN. Without a user the header is left out (login and refresh need none).
 */
class MyPlusInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder().url(ServerEnvManager.onCurrentServer(request.url))
        val token = BaseUtils.getPrimaryUser()?.sessionToken
        if (!token.isNullOrEmpty()) {
            builder.header("X-SESSION-TOKEN", token)
        }
        return chain.proceed(builder.build())
    }
}
