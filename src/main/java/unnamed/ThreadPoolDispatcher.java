/*
 * Two shared dispatcher instances, default and IO, both built with the same size of 15 passed to
 * the base class.
 */
package unnamed;

public final class ThreadPoolDispatcher extends CoroutineDispatcherBase {
    public static final ThreadPoolDispatcher DEFAULT_POOL = new ThreadPoolDispatcher(15);
    public static final ThreadPoolDispatcher IO_POOL = new ThreadPoolDispatcher(15);

    public ThreadPoolDispatcher(int poolSize) {
        super(poolSize);
    }
}
