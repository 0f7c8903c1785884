/*
 * Packs many unrelated one-argument lambdas into one class. The caseId fixed at construction picks
 * the behaviour, and captured serves as that case's closure state. Each case casts p1 and captured
 * to the types it expects, so a mismatched pair throws ClassCastException. Most cases return Unit.
 * Cases 9 and 11 return an element description string, and case 12 returns a throwable that may be
 * wrapped. Any caseId outside 0 to 13 falls to the else branch.
 */
package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement

class MultiCaseLambda(private val captured: Any, private val caseId: Int) : LambdaBase(1),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val node = p1 as JsonElement
                val writer = captured as BufferWriter
                // Stores the element under the most recent tag; last() throws
                // NoSuchElementException if tagStack is empty.
                writer.putElement(writer.tagStack.last() as String, node)
                return Unit;
            }

            1 -> {
                // A null throwable is ignored; only a non-null one fails the holder's
                // continuation.
                val e = p1 as Throwable?
                if (e != null) {
                    (captured as ActivityHolder).continuation.resumeWith(Result.failure(e))
                }
                return Unit;
            }

            2 -> {
                val builder = p1 as SerialDescriptorBuilder
                builder.annotations = emptyList()
                return Unit;
            }

            3 -> {
                val config = p1 as HttpClientBuilder
                (captured as com.moloco.sdk.internal.http.b).invoke(config)
                return Unit;
            }

            4 -> {
                (captured as DiskCache).hasErrors = true
                return Unit
            }

            5 -> {
                val scope = p1 as ScopeContext
                val installed = scope.attributes.computeIfAbsent(ContextKey, Element) as ScopeElement
                val plugin = captured as BrRequest
                // The !! throws NullPointerException when no configuration block is registered
                // under this plugin key.
                val block = scope.config.pluginConfigurations[plugin.key]!!
                // The plugin is prepared, then installed, then recorded, so a failing install
                // leaves no entry under its key.
                val prepared = plugin.prepare(block as Function1<Any?, Unit>)
                plugin.install(prepared, scope)
                installed.put(plugin.key, prepared)
                return Unit;
            }

            6 -> {
                (captured as Closeable).close()
                return Unit
            }

            7 -> {
                val e = p1 as Throwable?
                val job = (captured as RequestContext).job as CompletableJob
                // A null throwable completes the job normally; otherwise the job fails with that
                // throwable.
                if (e == null) job.complete() else job.completeExceptionally(e)
                return Unit;
            }

            8 -> {
                val builder = p1 as SerialDescriptorBuilder
                builder.annotations = emptyList()
                return Unit;
            }

            9 -> {
                val index = (p1 as Number).toInt()
                val descriptor = captured as SerialDescriptor
                // Yields text such as "name: kotlin.String" for the element at the given index.
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }

            10 -> {
                val builder = p1 as SerialDescriptorBuilder
                // Describes a two-field shape: a string type name and a contextual value whose
                // serial name embeds the base class's simple name.
                SerialDescriptorBuilder.element(builder, "type", StringSerializer.descriptor)
                SerialDescriptorBuilder.element(
                    builder,
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + (captured as PolyHolder).baseClass.simpleName + ">",
                        PolyKind.CONTEXTUAL
                    )
                )
                builder.annotations = emptyList()
                return Unit;
            }

            11 -> {
                val index = (p1 as Number).toInt()
                val descriptor = captured as EnumHolder
                return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName
            }

            12 -> {
                var error = p1 as Throwable?
                // Walk down to the innermost cause.
                var rootCause: Throwable? = error
                // For a chain A caused by B caused by C, rootCause ends at C; a null error leaves
                // it null.
                while (rootCause?.cause != null) {
                    rootCause = rootCause?.cause
                }
                if (rootCause is java.net.SocketTimeoutException) {
                    val request = captured as RequestData
                    val builder = StringBuilder("Socket timeout has expired [url=").append(request.url)
                        .append(", socket_timeout=")
                    val config = request.findTimeoutConfig() as TimeoutConfig?
                    val timeout: Any = config?.socketTimeoutMillis ?: "unknown"
                    val message = builder.append(timeout).append("] ms").toString()
                    // Wraps the original error rather than the root, so the full cause chain is
                    // kept; other errors return unchanged.
                    error = io.ktor.client.network.sockets.SocketTimeoutException(message, error)
                }
                return error;
            }

            13 -> {
                val node = p1 as JsonElement
                (captured as JsonCarrier).value = node
                return Unit;
            }

            else -> {
                val builder = p1 as SerialDescriptorBuilder
                val serializer = captured as TripleSerializer
                // Adding first, second and third in this order fixes their descriptor indices as
                // 0, 1 and 2.
                SerialDescriptorBuilder.element(builder, "first", serializer.firstSerializer.descriptor)
                SerialDescriptorBuilder.element(builder, "second", serializer.secondSerializer.descriptor)
                SerialDescriptorBuilder.element(builder, "third", serializer.thirdSerializer.descriptor)
                return Unit;
            }
        }
    }
}
