/*
 * Wraps another reflective InvocationHandler so that suspend methods returning HttpResponse get
 * their continuation replaced by an HttpResponseContinuation before the call is delegated. Every
 * other method passes through unchanged.
 */
package unnamed

import com.zenvovia.happy.look.net.HttpResponse
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

class ResponseWrappingHandler(private val delegate: InvocationHandler) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<Any?>?) :Any? {
        // Check if the method is a suspend function
        val lastParam = method.genericParameterTypes.lastOrNull()
        val rawType = (lastParam as? ParameterizedType)?.rawType
        val isSuspend = rawType == Continuation::class.java
        val suspendMethod = if (isSuspend) method else null
        // For a suspend fun returning HttpResponse<User>, the last parameter reads as
        // Continuation<? super HttpResponse<User>>, so the wildcard's lower bound gives
        // HttpResponse<User>.
        val returnType = suspendMethod?.genericParameterTypes?.lastOrNull()?.let { param ->
            (param as? ParameterizedType)
                ?.actualTypeArguments?.firstOrNull()?.let { type ->
                    (type as? WildcardType)?.lowerBounds?.firstOrNull()
                }
        }

        // Wrap the Continuation if the return type is HttpResponse
        if (suspendMethod != null && returnType is ParameterizedType && returnType.rawType == HttpResponse::class.java) {
            // Suspend methods always pass their continuation as the last argument, so args holds
            // at least one element here.
            val continuationIndex = args!!.size - 1
            val continuation = args.last() as Continuation<*>
            // The continuation is intercepted first so resuming the wrapper is dispatched through
            // the coroutine's interceptor.
            args[continuationIndex] = HttpResponseContinuation<HttpResponse<*>>(continuation.intercepted() as Continuation<Any?>, returnType)
        }

        // Call the actual method with potentially modified arguments
        return delegate.invoke(proxy, method, args)
    }
}
