/*
 * Serializes token refreshes by holding the owner's mutex while refreshAndRetry runs, so
 * concurrent callers retry one at a time. The finally block releases the lock even if the refresh
 * throws.
 */
package unnamed

import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class LockedChainInterceptor(
    private val owner: TokenRefreshInterceptor,
    private val request: Request,
    private val chain: RealInterceptorChain,
    private val response: Response
) {
    suspend fun intercept(): Response {
        val token = owner.mutex
        token.lock()
        try {
            return owner.refreshAndRetry(request, chain, response)
        } finally {
            token.unlock()
        }
    }
}
