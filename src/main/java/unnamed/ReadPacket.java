/*
 * Packet type built on BasePacket whose constructor marks every instance as released. EMPTY is one
 * shared instance with the empty chunk, zero remaining bytes and the empty pool. toString
 * identifies instances by hash code.
 */
package unnamed;

public final class ReadPacket extends BasePacket {
    public static final ReadPacket EMPTY = new ReadPacket(BufferChunk.EMPTY_CHUNK, 0, BufferChunk.EMPTY_POOL);

    public ReadPacket(BufferChunk head, long remaining, ObjectPool pool) {
        super(head, remaining, pool);
        if (!this.released) {
            this.released = true;
        }
    }

    @Override
    public final String toString() {
        return "ByteReadPacket[" + hashCode() + "]";
    }
}
