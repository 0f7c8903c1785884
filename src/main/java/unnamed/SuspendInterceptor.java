/*
 * One interception step that takes a request context and the continuation to resume with.
 */
package unnamed;

public interface SuspendInterceptor {
    Object intercept(RequestContext requestContext, InterceptingContinuation interceptingContinuation);
}
