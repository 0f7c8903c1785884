/*
 * Awaits the producer, then forwards every value of its flow here.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun <T> FlowCollector<T>.emitFrom(producer: suspend () -> Flow<T>) {
    emitAll(producer())
}
