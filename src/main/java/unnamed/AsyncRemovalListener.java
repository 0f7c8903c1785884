/*
 * Acts as a Guava cache removal listener. It wraps each notification with the delegate in a
 * RemovalTask of code 20 and hands it to the executor, so delivery runs wherever that executor
 * runs it.
 */
package unnamed;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;

import java.util.concurrent.Executor;

public final class AsyncRemovalListener implements RemovalListener {
    public final Executor executor;
    public final RemovalListener delegate;

    public AsyncRemovalListener(RemovalListener delegate, Executor executor) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public final void onRemoval(RemovalNotification notification) {
        RemovalTask task = new RemovalTask(20, this.delegate, notification);
        this.executor.execute(task);
    }
}
