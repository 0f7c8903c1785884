/*
 * Iterates over the lines of a BufferedReader lazily, reading one line ahead. hasNext fills a
 * one-line buffer only when it is empty, and next hands that line out and clears the buffer. As a
 * result, repeated hasNext calls read nothing more, and removal is refused.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReaderLineIterator implements Iterator, KMappedMarker {
    public String nextLine;
    public boolean finished;
    public final BufferedReader reader;

    public ReaderLineIterator(BufferedReader readerWrapper) {
        this.reader = readerWrapper;
    }

    @Override
    public final boolean hasNext() {
        try {
            if (this.nextLine == null && !this.finished) {
                String readLine = this.reader.readLine();
                this.nextLine = readLine;
                if (readLine == null) {
                    // Once readLine returns null, the finished flag stops the reader from ever
                    // being read again, however often hasNext is called.
                    this.finished = true;
                }
            }
            return this.nextLine != null;
        } catch (Throwable th) {
            // Errors from readLine, including I/O exceptions, reach the caller unwrapped, even
            // though hasNext declares none.
            throw rethrow(th);
        }
    }

    @Override
    public final Object next() {
        // For a reader holding lines a and b, successive calls return a, then b, and then throw
        // NoSuchElementException.
        if (hasNext()) {
            String nextLine2 = this.nextLine;
            this.nextLine = null;
            Intrinsics.checkNotNull(nextLine2);
            return nextLine2;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
