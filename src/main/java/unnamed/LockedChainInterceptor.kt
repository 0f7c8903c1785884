package unnamed

import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class LockedChainInterceptor(
    private val owner: OwnerInterceptor,
    private val request: Request,
    private val chain: RealInterceptorChain
) {
    suspend fun intercept(): Response {
        val token = owner.mutex
        // The lock is taken before try, so finally only unlocks a mutex this call actually holds.
        token.lock()
        try {
            return OwnerInterceptor.runLocked(owner, request, chain)
        } finally {
            token.unlock()
        }
    }
}
