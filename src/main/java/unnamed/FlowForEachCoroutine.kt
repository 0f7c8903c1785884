/*
 * Yields a running fold as a sequence: first the initial accumulator, then action(previous,
 * element) after each source element, so three elements give four values.
 */
package unnamed

class FlowForEachCoroutine(
    private val initial: Accumulator,
    private val source: MappedSequence,
    private val action: (Any?, Any?) -> Any?
) {
    suspend fun SequenceScope<Any?>.run() {
        var current: Any? = initial

        // Yield initial value
        yield(current)

        // Iterate and apply action
        val iterator = source.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            current = action(current, element)
            yield(current)
        }
    }
}
