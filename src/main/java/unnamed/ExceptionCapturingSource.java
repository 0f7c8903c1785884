/*
 * Read wrapper that records the latest exception thrown by the delegate's read in lastException,
 * then rethrows it unchanged so callers can still inspect it afterwards.
 */
package unnamed;

public final class ExceptionCapturingSource extends DelegatingSource {
    public Exception lastException;

    public ExceptionCapturingSource(ByteSource source) {
        super(source);
    }

    @Override
    public final long read(Buffer2 buffer2, long j) {
        try {
            return super.read(buffer2, j);
        } catch (Exception e) {
            this.lastException = e;
            throw e;
        }
    }
}
