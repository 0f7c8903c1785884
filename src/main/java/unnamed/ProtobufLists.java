/*
 * Makes a mutable copy of a boolean protobuf list with the given capacity and returns it as the
 * general ProtobufList type.
 */
package unnamed;

import com.google.protobuf.Internal;

public abstract class ProtobufLists {
    public static Internal.ProtobufList copyWithCapacity(Internal.BooleanList list, int size) {
        return list.mutableCopyWithCapacity(size);
    }
}
