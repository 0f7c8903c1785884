/*
 * Decodes the elements of a JSON array by walking indices in order. decodeElementIndex hands out
 * 0, 1 and so on up to size minus one and then -1; tagAt turns an index into its decimal string
 * tag; getElement parses that tag back to fetch the entry. The whole array is the current element.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlin.jvm.internal.Intrinsics;

public final class JsonArrayDecoder extends Decoder2 {
    public final JsonArray array;
    public final int size;
    public int index;

    public JsonArrayDecoder(final JsonCodec json, final JsonArray array) {
        super(json);
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(array, "value");
        this.array = array;
        this.size = array.a.size();
        // Starts before the first element, so the first call to decodeElementIndex returns 0.
        this.index = -1;
    }

    @Override
    public final JsonElement getElement(String value) {
        Intrinsics.checkNotNullParameter(value, "tag");
        // Tags must be decimal indices as made by tagAt; a non-numeric tag throws
        // NumberFormatException.
        final int position = Integer.parseInt(value);
        return (JsonElement) this.array.a.get(position);
    }

    @Override
    public final int decodeElementIndex(final SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        final int index = this.index;
        // For a 3-element array the calls return 0, 1 and 2, then -1 on every later call; an empty
        // array returns -1 at once.
        if (index < this.size - 1) {
            this.index = index + 1;
            return index + 1;
        }
        return -1;
    }

    @Override
    public final String tagAt(final SerialDescriptor serializerDescriptor, final int i) {
        Intrinsics.checkNotNullParameter(serializerDescriptor, "descriptor");
        return String.valueOf(i);
    }

    @Override
    public final JsonElement currentElement() {
        return this.array;
    }
}
