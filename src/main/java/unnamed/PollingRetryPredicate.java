package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Per-attempt hook of a flow retry: it gets the collector, the failure cause and the attempt
 * count, logs them, and returns true (retry) while the attempt count is below 3.
 */
public final class PollingRetryPredicate extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public Throwable cause;
    public long attempt;

    public PollingRetryPredicate(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3, final Object p4) {
        FlowCollector collector = (FlowCollector) p1;
        Throwable cause = (Throwable) p2;
        final long l = ((Number) p3).longValue();
        // Each call builds a fresh instance holding its own cause and attempt, so concurrent
        // retries never share these fields.
        PollingRetryPredicate predicate = new PollingRetryPredicate(4, (Continuation) p4);
        predicate.cause = cause;
        predicate.attempt = l;
        return predicate.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        Throwable cause = this.cause;
        final long attempt = this.attempt;
        StringBuilder sb = new StringBuilder();
        sb.append("retryWhen cause ");
        sb.append(cause);
        sb.append(" attempt ");
        sb.append(attempt);
        // The message reads like "retryWhen cause java.io.IOException: timeout attempt 2".
        AppLog2.log("polling_flow", sb.toString());
        // Retries the first three failures (attempts 0 to 2) and stops retrying from the third
        // attempt on.
        return attempt < 3L;
    }
}
