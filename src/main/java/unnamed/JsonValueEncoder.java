/*
 * Joins kotlinx serialization's Encoder and CompositeEncoder with access to a JsonCodec config and
 * direct output of a ready JsonElement.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;

public interface JsonValueEncoder extends Encoder, CompositeEncoder {
    JsonCodec getJsonConfig();

    void encodeJsonElement(JsonElement element);
}
