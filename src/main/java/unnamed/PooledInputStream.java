/*
 * Wraps a WrappedStream and forwards every InputStream call to it, keeping the last IOException
 * thrown by a read or skip in ioException so a caller holding this wrapper can still see the
 * failure after the exception has passed through other code. Instances are reused: a caller
 * assigns delegate before use, and release clears both fields and offers the object back to the
 * shared static POOL under a lock on that deque.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class PooledInputStream extends InputStream {
    /**
     * Shared store of released instances; ArrayDeque is not thread-safe, so every access must lock
     * the deque itself, as release does.
     */
    public static final ArrayDeque POOL;
    public WrappedStream delegate;
    /**
     * Holds the most recent read or skip failure; a later successful read does not clear it, only
     * release does.
     */
    public IOException ioException;

    static {
        // touches CharTable so that it is initialized before the pool
        char[] chars = CharTable.CHARS;
        POOL = new ArrayDeque(0);
    }

    @Override
    public final int available() {
        return this.delegate.available();
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final void mark(int readlimit) {
        this.delegate.mark(readlimit);
    }

    @Override
    public final boolean markSupported() {
        // The getClass call makes a null delegate fail with NullPointerException as the other
        // methods do; the answer is true without asking the delegate.
        this.delegate.getClass();
        return true;
    }

    @Override
    public final int read() throws IOException {
        try {
            // the delegate does not declare IOException; this keeps the catch below legal
            if (false) {
                throw (IOException) null;
            }
            return this.delegate.read();
        } catch (IOException e) {
            // The exception is stored before being rethrown, so it stays recorded even if an outer
            // caller swallows it.
            this.ioException = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        try {
            return this.delegate.read(buffer);
        } catch (IOException e) {
            this.ioException = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        try {
            // the delegate does not declare IOException; this keeps the catch below legal
            if (false) {
                throw (IOException) null;
            }
            return this.delegate.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            this.ioException = e;
            throw e;
        }
    }

    public final void release() {
        // Both fields are cleared before pooling so a pooled instance keeps no reference to the
        // old stream or error; until a new delegate is set, any forwarding call throws
        // NullPointerException.
        this.ioException = null;
        this.delegate = null;
        ArrayDeque arrayDeque = POOL;
        synchronized (arrayDeque) {
            arrayDeque.offer(this);
        }
    }

    @Override // java.io.InputStream
    public final synchronized void reset() {
        this.delegate.reset();
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        try {
            // the delegate does not declare IOException; this keeps the catch below legal
            if (false) {
                throw (IOException) null;
            }
            return this.delegate.skip(byteCount);
        } catch (IOException e) {
            this.ioException = e;
            throw e;
        }
    }
}
