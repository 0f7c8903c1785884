/*
 * Wraps a coroutine continuation so that its caller always resumes with a successful HttpResponse
 * and never with an exception. A response with code 0 passes through untouched. Any other business
 * code is rebuilt as a response carrying only code and message. Thrown errors become a response
 * with code -1, or the HTTP status when the error is an HttpException.
 */
package unnamed

import com.zenvovia.happy.look.net.HttpResponse
import retrofit2.HttpException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class HttpResponseContinuation<T : HttpResponse<*>>(
    private val delegate: Continuation<Any?>,
    private val responseType: Type
) : Continuation<Any?> {
    /**
     * Sharing the delegate's context keeps the original dispatcher and cancellation.
     */
    override val context: CoroutineContext = delegate.context

    @Suppress("UNCHECKED_CAST")
    override fun resumeWith(result: Result<Any?>) {
        if (result.isSuccess) {
            val value = result.getOrNull() as T
            // Code 0 forwards the original result, so its data is kept.
            if (value.code == 0) {
                delegate.resumeWith(result)
            } else {
                // Non-zero business codes are passed on as a fresh response carrying only code and message
                val newResp = HttpResponse<Any?>()
                newResp.code = value.code
                newResp.msg = value.msg
                delegate.resumeWith(Result.success(newResp))
            }
        }

        val error = result.exceptionOrNull()
        if (error != null) {
            (responseType as? ParameterizedType)?.rawType?.equals(HttpResponse::class.java)

            // Failures are turned into a successful response carrying the error code and message
            val newResp = HttpResponse<Any?>()
            // -1 stands for any failure that carries no HTTP response. The message is taken from
            // the exception.
            newResp.code = -1
            newResp.msg = error.message
            if (error is HttpException) {
                // For an HttpException, the HTTP status replaces -1. For example, a 404 yields
                // code 404 and the exception's message.
                newResp.code = error.response()?.code() ?: -1
                error.response()?.code()
            }
            delegate.resumeWith(Result.success(newResp))
        }
    }
}
