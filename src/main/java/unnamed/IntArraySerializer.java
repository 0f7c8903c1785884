/*
 * Serializes int arrays for kotlinx.serialization on top of ArraySerializer, with IntSerializer as
 * the element serializer. Decoding goes through an IntArrayBuilder: toBuilder seeds it from an
 * existing array and readElement appends each decoded value. Encoding writes the first size values
 * in index order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.IntArrayBuilder;
import kotlinx.serialization.internal.IntSerializer;

public final class IntArraySerializer extends ArraySerializer {
    public
    static final IntArraySerializer INSTANCE;

    @Override
    public
    final void readElement(CompositeDecoder decoder, int index, Object builder) {
        // checkCapacity must run before the write so that position indexes a slot inside buffer.
        // position++ then moves to the next free slot.
        IntArrayBuilder builder2 = (IntArrayBuilder) builder;
        Intrinsics.checkNotNullParameter(builder2, "builder");
        int decodeIntElement = decoder.decodeIntElement(this.descriptor, index);
        ArrayBuilderUtils.checkCapacity(builder2);
        builder2.buffer[builder2.position++] = decodeIntElement;
    }

    @Override
    public
    final int sizeOf(Object obj) {
        int[] collection = (int[]) obj;
        Intrinsics.checkNotNullParameter(collection, "<this>");
        return collection.length;
    }

    @Override
    public
    final Object toBuilder(Object obj) {
        // position starts at the array length, so decoded values append after the existing
        // content. ensureCapacity(10) asks for room for at least 10 values.
        int[] content = (int[]) obj;
        Intrinsics.checkNotNullParameter(content, "<this>");
        IntArrayBuilder intArrayBuilder = new IntArrayBuilder();
        intArrayBuilder.buffer = content;
        intArrayBuilder.position = content.length;
        intArrayBuilder.ensureCapacity(10);
        return intArrayBuilder;
    }

    @Override
    public
    final Object empty() {
        // Returns a fresh zero-length array.
        return new int[0];
    }

    @Override
    public
    final void writeContent(CompositeEncoder encoder, Object obj, int size) {
        // size must not exceed content.length, or reading content[index] throws
        // ArrayIndexOutOfBoundsException. Elements go out with indices 0 to size - 1.
        int[] content = (int[]) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        int index = 0;
        while (index < size) {
            encoder.encodeIntElement(this.descriptor, index, content[index]);
            index++;
        }
    }

    public
    IntArraySerializer(KSerializer intSerializer) {
        super(intSerializer);
    }

    static {
        // Built once during static initialization as the shared INSTANCE.
        IntArraySerializer intArraySerializer = new IntArraySerializer(IntSerializer.INSTANCE);
        INSTANCE = intArraySerializer;
    }
}
