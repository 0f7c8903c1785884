/*
 * Uncaught-exception handler that only prints the throwable to standard output.
 */
package unnamed;

public final class LoggingExceptionHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        System.out.println(th);
    }
}
