/*
 * Record of a request, its status code and the response source. A null request fails at once
 * through checkNotNullParameter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RequestResult {
    public final RequestContext request;
    public final int code;
    public final ResponseBody2 source;

    public RequestResult(RequestContext request, int code, ResponseBody2 source, Throwable cause) {
        Intrinsics.checkNotNullParameter(request, "request");
        this.request = request;
        this.code = code;
        this.source = source;
    }
}
