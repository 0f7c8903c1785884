/*
 * Resumes a CancellableContinuationImpl with the Boolean passed to invoke, then returns Unit.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanResumeCallback implements Function1 {
    public final CancellableContinuationImpl continuation;

    public BooleanResumeCallback(CancellableContinuationImpl cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public
    final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; anything else fails the cast or the unboxing
        // before resumeWith runs.
        boolean z = ((Boolean) obj).booleanValue();
        this.continuation.resumeWith(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}
