/*
 * Exposes one of two byte sinks as a java.io.OutputStream, with kind choosing the target and its
 * behaviour. Kind 0 writes straight into an in-memory Buffer2. Every other kind writes into a
 * RealSink's buffer and then emits completed segments. The target's runtime type must match kind,
 * or the casts throw ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class BufferOutputStream extends OutputStream {

    public final int kind;
    public final SinkTarget target;

    public BufferOutputStream(SinkTarget sink, int kind) {
        super();
        this.kind = kind;
        this.target = sink;
    }

    @Override
    public final void close() {
        // For kind 0, close does nothing and the buffer stays writable; otherwise closing is
        // handed to the RealSink.
        switch (this.kind) {
            case 0:
                break;
            default:
                ((RealSink) this.target).close();
                break;
        }
    }

    @Override
    public final void flush() {
        switch (this.kind) {
            case 0:
                break;
            default:
                RealSink realSink = (RealSink) this.target;
                // Flushing a closed RealSink is silently skipped instead of raising an error.
                if (!realSink.closed) {
                    realSink.flush();
                    break;
                }
                break;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return ((Buffer2) this.target) + ".outputStream()";
            default:
                return ((RealSink) this.target) + ".outputStream()";
        }
    }

    @Override
    public final void write(int value) throws IOException {
        switch (this.kind) {
            case 0:
                ((Buffer2) this.target).writeByte(value);
                break;
            default:
                RealSink realSink = (RealSink) this.target;
                // Writing to a closed RealSink fails with IOException "closed"; kind 0 has no
                // closed state to check.
                if (realSink.closed) {
                    throw new IOException("closed");
                }
                // Only the low eight bits of value are kept, as OutputStream.write(int) specifies.
                realSink.buffer.writeByte((byte) value);
                realSink.emitCompleteSegments();
                break;
        }
    }

    @Override
    public final void write(byte[] data, int offset, int count) throws IOException {
        switch (this.kind) {
            case 0:
                ((Buffer2) this.target).write(data, offset, count);
                break;
            default:
                RealSink realSink = (RealSink) this.target;
                if (realSink.closed) {
                    throw new IOException("closed");
                }
                realSink.buffer.write(data, offset, count);
                // emitCompleteSegments runs after every write, so data can move on before flush or
                // close is called.
                realSink.emitCompleteSegments();
                break;
        }
    }

    private final void discardFirst() {
    }

    private final void discardSecond() {
    }
}
