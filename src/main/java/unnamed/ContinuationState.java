/*
 * Coroutine continuation for HttpRequester.execute, holding its saved locals, open connection,
 * pending callback and resume result between suspensions.
 */
package unnamed;

import java.net.HttpURLConnection;

public final class ContinuationState extends InterceptingContinuation {
    public HttpURLConnection connection;

    public final HttpRequester owner;
    public ResponseCallback pendingCall;
    public Object savedA;
    public Object savedB;
    public Object suspendResult;
    public int resultState;

    public ContinuationState(HttpRequester httpRequester, InterceptingContinuation interceptingContinuation) {
        super(interceptingContinuation);
        this.owner = httpRequester;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // Sets the top bit of resultState before re-entering owner.execute with this continuation,
        // marking the call as a resumption.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
