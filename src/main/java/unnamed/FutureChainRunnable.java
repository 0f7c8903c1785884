/*
 * Chains a finished source future into a SettableFuture through an AsyncFunction when run. In
 * variant 0 the source's value is passed to the function, and result then follows the future the
 * function returns. If the source was cancelled, result is cancelled too, and if it failed, result
 * takes the failure. Any other variant passes the same three objects to androidx.media3's Util.c.
 * run must be called only after source is done; an earlier call makes result fail instead of
 * waiting.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class FutureChainRunnable implements Runnable {
    public final int variant;
    public final ListenableFuture source;
    public final SettableFuture result;
    public final AsyncFunction function;

    public FutureChainRunnable(ListenableFuture listenableFuture, SettableFuture settableFuture, AsyncFunction asyncFunction, int i) {
        this.variant = i;
        this.source = listenableFuture;
        this.result = settableFuture;
        this.function = asyncFunction;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        AsyncFunction asyncFunction = this.function;
        SettableFuture settableFuture = this.result;
        ListenableFuture listenableFuture = this.source;
        switch (i) {
            case 0:
                int i2 = Util.SDK_INT;
                try {
                    // getDone never blocks; if the source is not yet done, it throws
                    // IllegalStateException, and the RuntimeException branch below stores that in
                    // result.
                    Object obj = Futures.getDone(listenableFuture);
                    try {
                        // setFuture makes result complete however the returned future completes;
                        // the inner catch covers apply throwing before it returns a future.
                        settableFuture.setFuture(asyncFunction.apply(obj));
                    } catch (Throwable th) {
                        settableFuture.setException(th);
                    }
                } catch (CancellationException unused) {
                    // A cancelled source cancels result without interrupting any running work.
                    settableFuture.cancel(false);
                } catch (ExecutionException e) {
                    // Unwrapping the cause makes result fail with the source's own exception; e
                    // itself is used only when it has no cause.
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        cause = e;
                    }
                    settableFuture.setException(cause);
                } catch (RuntimeException | Error e2) {
                    settableFuture.setException(e2);
                }
                break;
            default:
                // The work for every other variant takes place entirely inside this call.
                androidx.media3.common.util.Util.c(listenableFuture, settableFuture, asyncFunction);
                break;
        }
    }
}
