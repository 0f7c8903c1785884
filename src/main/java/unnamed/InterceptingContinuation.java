/*
 * A continuation base that binds a coroutine context and caches the interceptor-wrapped form of
 * itself. intercepted asks the context's ContinuationInterceptor to wrap this continuation once
 * and reuses the result; releaseIntercepted hands a wrapped instance back to that interceptor and
 * then stores a marker in the cache.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public abstract class InterceptingContinuation extends ContinuationBase {
    @Nullable
    private transient Continuation<Object> intercepted;
    @Nullable
    private final CoroutineContext _context;

    /**
     * Takes the owner's context; a null owner leaves the context null, and getContext then fails
     * its not-null check.
     */
    public InterceptingContinuation(Continuation owner) {
        this(owner, owner == null ? null : owner.getContext());
    }

    public InterceptingContinuation(Continuation owner, CoroutineContext ctx) {
        super(owner);
        this._context = ctx;
    }

    @Override
    @NotNull
    public CoroutineContext getContext() {
        CoroutineContext bound = this._context;
        Intrinsics.checkNotNull(bound);
        return bound;
    }

    @NotNull
    public final Continuation<Object> intercepted() {
        Continuation<Object> target = this.intercepted;
        if (target == null) {
            ContinuationInterceptor interceptor = (ContinuationInterceptor)this.getContext().get(ContextKeys.CONTINUATION_INTERCEPTOR);
            // With no interceptor, or one that returns null, the continuation serves as its own
            // intercepted form.
            if (interceptor == null || (target = interceptor.interceptContinuation(this)) == null) {
                Continuation<Object> base = this;
                target = base;
            }
            this.intercepted = target;
        }
        return target;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> interceptedTarget = this.intercepted;
        // Nothing is handed back when no wrapper was made or when the cached target is this
        // continuation itself.
        if (interceptedTarget != null && interceptedTarget != this) {
            CoroutineContextElement element = this.getContext().get(ContextKeys.CONTINUATION_INTERCEPTOR);
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor)element).releaseInterceptedContinuation(interceptedTarget);
        }
        // The marker is non-null, so a later intercepted call returns it instead of asking the
        // interceptor again.
        this.intercepted = UninitializedMarker.INSTANCE;
    }
}
