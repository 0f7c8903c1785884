/*
 * Runs image load requests through an interceptor chain built once at construction. The init block
 * copies the supplied components and adds mappers, keyers, fetchers and a bitmap decoder for the
 * supported data types. It freezes them into registry and places CoreInterceptor ahead of the
 * registry's interceptors. execute applies defaults to each request and ties it to the request
 * lifecycle and the caller's job. It shows a placeholder, resolves the size and runs the chain on
 * the request's dispatcher. Any failure other than cancellation becomes an error result.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri

import coil.request.NullRequestDataException

import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

import okhttp3.HttpUrl

internal class ImageLoaderImpl(
    val context: Context,
    componentRegistry: SystemApiHelper,
    memoryCacheLazy: LazyValue<ImageMemoryCache?>,
    cacheLazy: LazyValue<*>,
    networkLazy: LazyValue<*>,
    components: ResourceTranscoder,
    options: LoaderOptions
) {
    val componentRegistry: SystemApiHelper = componentRegistry
    val memoryCacheLazy: LazyValue<ImageMemoryCache?> = memoryCacheLazy
    /**
     * Children run on the main thread without re-dispatch when already there. SupervisorJob keeps
     * one failed child from cancelling the others, and the empty handler discards uncaught
     * exceptions.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + CoroutineExceptionHandler { _, _ ->
    }
        )

    val requestService: FreeTimeObserver
    val bitmapPoolLazy: LazyValue<ImageMemoryCache?>
    val registry: ResourceTranscoder
    val interceptors: ArrayList<Any?>

    init {
        // One callbacks object is shared by requestService and the registerComponentCallbacks call
        // at the end of init.
        val callbacks = LoaderComponentCallbacks(this, context)
        requestService = FreeTimeObserver(this, callbacks)


        // This is the same LazyValue as memoryCacheLazy, not a separate cache.
        bitmapPoolLazy = memoryCacheLazy


        val p = IlrdConfig()
        // Copies are made so the additions below do not alter the passed-in components.
        p.interceptors = ListUtils.copyToMutable(components.interceptors)
        p.mappers = ListUtils.copyToMutable(components.mappers)
        p.keyers = ListUtils.copyToMutable(components.keyers)
        p.fetchers = ListUtils.copyToMutable(components.fetchers)
        p.decoders = ListUtils.copyToMutable(components.decoders)
        // Several entries share a type: Uri gets two mappers and four fetchers. The entries are
        // kept in the lists in the order they are added here.
        p.addMapper(DataMapper(2), HttpUrl::class.java)
        p.addMapper(DataMapper(5), String::class.java)
        p.addMapper(DataMapper(1), Uri::class.java)
        p.addMapper(DataMapper(4), Uri::class.java)
        p.addMapper(DataMapper(3), Int::class.javaObjectType)
        p.addMapper(DataMapper(0), ByteArray::class.java)
        p.keyers.add(Pair(DataKeyer(1), Uri::class.java))
        p.keyers.add(Pair(DataKeyer(0), File::class.java))
        p.addFetcher(NetworkFetcherFactory(networkLazy, cacheLazy), Uri::class.java)
        p.addFetcher(DataFetcherFactory(5), File::class.java)
        p.addFetcher(DataFetcherFactory(0), Uri::class.java)
        p.addFetcher(DataFetcherFactory(3), Uri::class.java)
        p.addFetcher(DataFetcherFactory(6), Uri::class.java)
        p.addFetcher(DataFetcherFactory(4), Drawable::class.java)
        p.addFetcher(DataFetcherFactory(1), Bitmap::class.java)
        p.addFetcher(DataFetcherFactory(2), ByteBuffer::class.java)
        p.decoders.add(BitmapDecoderFactory())
        // The lists are frozen into immutable copies, so the registry no longer changes after
        // init.
        registry = ResourceTranscoder(
            ImmutableLists.copyOf(p.interceptors),
            ImmutableLists.copyOf(p.mappers),
            ImmutableLists.copyOf(p.keyers),
            ImmutableLists.copyOf(p.fetchers),
            ImmutableLists.copyOf(p.decoders)
        )
        interceptors = ListUtils.combine(
            CoreInterceptor(this, requestService),
            registry.interceptors
        )
        AtomicBoolean(false)
        // From here on, the context delivers component callbacks, such as memory and configuration
        // events, to callbacks.
        context.registerComponentCallbacks(callbacks)
    }

    /**
     * When type is 0, the call suspends until the request lifecycle is started; any other type
     * proceeds at once.
     */
    suspend fun execute(initialRequest: LoadRequest, type: Int): ImageResult {
        val job = coroutineContext.job
        val lifecycle = initialRequest.lifecycle
        // Binds the lifecycle to the caller's job. It is added before any suspension and always
        // removed in finally.
        val delegate = RequestLifecycleObserver(lifecycle, job)
        val request = initialRequest.newBuilder().apply {
            defaults = componentRegistry
            // Every request gets componentRegistry as its defaults and resolvedState reset to 0
            // before it is used.
            resolvedState = 0
        }.build()
        val listener = RequestListener.NONE
        try {
            if (request.data == NullData.instance) {
                // Thrown inside try, so a request with no data still ends as an error result
                // instead of propagating.
                throw NullRequestDataException()
            }
            lifecycle.addObserver(delegate)
            if (type == 0) {
                request.lifecycle.awaitStarted()
            }

            // Reading the value forces the lazy memory cache to initialise before loading starts.
            bitmapPoolLazy.value
            request.target?.let {
                (it.callback as TargetCallback).deliver(PlaceholderImage(null))
            }

            val size = request.sizeResolver.size()
            val placeholderBitmap: Bitmap? = null
            val result = withContext(request.dispatcher) {
                RequestChain(request, interceptors, size, listener, placeholderBitmap).proceed(request)
            }
            if (result is ErrorResult) {
                reportResult(result, request.target, listener)
            }
            return result
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so job cancellation propagates. Any other throwable is
            // turned into an error result by requestService.
            if (throwable is CancellationException) {
                throw throwable
            }
            val result = requestService.errorResult(request, throwable)
            reportResult(result, request.target, listener)
            return result
        } finally {
            // Runs on every path, including cancellation, so the observer never outlives the
            // request.
            delegate.lifecycle.removeObserver(delegate)
        }
    }

    fun reportResult(result: ErrorResult, target: RequestTarget?, listener: RequestListener) {
    }

}
