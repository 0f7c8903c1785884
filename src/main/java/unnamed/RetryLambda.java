/*
 * One two-argument function class whose kind, fixed at construction, selects one of six behaviors
 * on a target object. Kind 0 adds a header to an HttpURLConnection, and kind 1 computes a retry
 * delay that honors Retry-After. Kind 2 computes an exponential backoff with jitter. Kinds 3 and 4
 * append header values to a BaseKeyPool or a RequestBuilder. Any other kind forwards a header
 * entry to another RetryLambda.
 */
package unnamed;

import java.net.HttpURLConnection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RetryLambda extends LambdaBase implements Function2 {
    public final int kind;
    public final Object target;

    public RetryLambda(Object obj, int i) {
        super(2);
        this.kind = i;
        this.target = obj;
    }

    /**
     * Wraps another delay function as kind 1, so the wrapped delay is raised to the server's
     * Retry-After when that is longer.
     */
    public RetryLambda(Function2 delay) {
        super(2);
        this.kind = 1;
        this.target = (LambdaBase) delay;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // The type the target must have depends on kind; a target of the wrong type fails with
        // ClassCastException when invoked.
        Object obj3 = this.target;
        switch (this.kind) {
            case 0:
                String name = (String) obj;
                String value = (String) obj2;
                Intrinsics.checkNotNullParameter(name, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                ((HttpURLConnection) obj3).addRequestProperty(name, value);
                return unit;
            case 1:
                RetryContext retryContext = (RetryContext) obj;
                int backoffMillis = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(retryContext, "$this$null");
                LambdaBase calculateDelay = (LambdaBase) obj3;
                ResponseHolder response = retryContext.response;
                Long retryAfter = null;
                if (response != null) {
                    ResponseHeaders headers = response.headers();
                    if (headers != null) {
                        List retryHeaders = HttpConstants.RETRY_HEADERS;
                        String str = headers.get("Retry-After");
                        if (str != null) {
                            // Retry-After is read only as whole seconds. A date or any other
                            // non-numeric value parses to null and adds no floor.
                            Long seconds = StringReplaceUtils.toLongOrNull(str);
                            if (seconds != null) {
                                retryAfter = Long.valueOf(seconds.longValue() * 1000);
                            }
                        }
                    }
                }
                // Example: if the wrapped function gives 2000 and Retry-After is 5, the result is
                // max(2000, 5000) = 5000. Without the header the floor is 0, so 2000 is returned.
                return Long.valueOf(Math.max(((Number) ((Function2) calculateDelay).invoke(retryContext, Integer.valueOf(backoffMillis))).longValue(), (retryAfter == null) ? 0 : retryAfter.longValue()));
            case 2:
                RetryContext backoffContext = (RetryContext) obj;
                int multiplier = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(backoffContext, "$this$delayMillis");
                // Example: attempt 3 gives 2^3 * 1000 = 8000 ms, and attempt 6 gives 64000, which
                // is capped to 60000. The jitter offset is then added on top.
                long min = Math.min((long) Math.pow(2.0d, multiplier) * 1000L, 60000L);
                ((ClockHolder) obj3).getClass();
                return JitterSource.instance.nextOffset() + min;
            case 3:
                String name2 = (String) obj;
                List values = (List) obj2;
                Intrinsics.checkNotNullParameter(name2, "name");
                Intrinsics.checkNotNullParameter(values, "values");
                ((BaseKeyPool) obj3).appendAll(name2, (Iterable) values);
                return unit;
            case 4:
                String name3 = (String) obj;
                List values2 = (List) obj2;
                Intrinsics.checkNotNullParameter(name3, "key");
                Intrinsics.checkNotNullParameter(values2, "values");
                ((RequestBuilder) obj3).headers.appendAll(name3, (Iterable) values2);
                return unit;
            default:
                // For example, if Cookie is not in AllowedHeaders.names, values a=1 and b=2 become
                // one value, a=1; b=2. Other names outside that set are joined with commas.
                String name4 = (String) obj;
                List<String> values3 = (List) obj2;
                Intrinsics.checkNotNullParameter(name4, "key");
                Intrinsics.checkNotNullParameter(values3, "values");
                List retryHeaders2 = HttpConstants.RETRY_HEADERS;
                // Content-Length and Content-Type are dropped here, so only the other headers
                // reach the target.
                if (!"Content-Length".equals(name4) && !"Content-Type".equals(name4)) {
                    // Headers in this set are added one value at a time; others are joined into one value.
                    if (AllowedHeaders.names.contains(name4)) {
                        for (String str2 : values3) {
                            ((RetryLambda) obj3).invoke(name4, str2);
                        }
                    } else {
                        ((RetryLambda) obj3).invoke(name4, ListUtils.joinToString(values3, "Cookie".equals(name4) ? "; " : ",", null, null, null, 62));
                    }
                }
                return unit;
        }
    }
}
