/*
 * Defers one of three static Http2Connection calls until invoke, chosen by kind: kinds 0 and 1
 * pass the payload as an ErrorCode, and any other kind passes it as a List.
 */
package unnamed;

import java.util.List;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class Http2ConnectionTask implements ValueSupplier {
    public final int kind;
    public final Http2Connection connection;
    public final int streamId;
    /**
     * Its type must match the kind, an ErrorCode for 0 or 1 and a List otherwise, or the cast in
     * invoke throws ClassCastException.
     */
    public final Object payload;

    public Http2ConnectionTask(Http2Connection connection, int streamId, Object payload, int kind) {
        this.kind = kind;
        this.connection = connection;
        this.streamId = streamId;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return Http2Connection.g(this.connection, streamId, (ErrorCode) payload);
            case 1:
                return Http2Connection.c(this.connection, streamId, (ErrorCode) payload);
            default:
                return Http2Connection.e(this.connection, streamId, (List) payload);
        }
    }
}
