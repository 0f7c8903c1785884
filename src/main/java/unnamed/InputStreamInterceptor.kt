/*
 * Only when the value is a ti and the requested type is InputStream does it send a replacement: a
 * ChannelInputStream bound to the scope's Job, wrapped in InterceptedStream; anything else sends
 * nothing.
 */
package unnamed

import java.io.InputStream
import kotlinx.coroutines.Job

internal object InputStreamInterceptor {

    suspend fun intercept(context: ResponseContext, typedValue: TypedValue) {
        val typeInfo = typedValue.typeInfo
        val value = typedValue.value
        if (value is ti && typeInfo.type == InputStream::class) {
            val coroutineContext = context.scope.coroutineContext[Job]
            val inputStream = ChannelInputStream(coroutineContext, value)
            context.send(TypedValue(typeInfo, InterceptedStream(inputStream, context)))
        }
    }
}
