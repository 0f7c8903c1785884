/*
 * Collects key to JsonElement entries in a LinkedHashMap, so build yields a JsonObject whose keys
 * keep insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlin.jvm.internal.Intrinsics;

public final class JsonObjectBuilder {
    public final LinkedHashMap values;

    public JsonObjectBuilder() {
        this.values = new LinkedHashMap();
    }

    public JsonObject build() {
        return new JsonObject(values);
    }

    /**
     * Replaces any earlier value for key while keeping that key's original position, and returns
     * the earlier value or null.
     */
    public JsonElement put(String key, JsonElement element) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(element, "element");
        return (JsonElement) values.put(key, element);
    }

    /**
     * Starts from whatever MapUtils.copyOf returns for the snapshot's values.
     */
    public JsonObjectBuilder(JsonObjectSnapshot jsonObjectSnapshot) {
        this.values = MapUtils.copyOf(jsonObjectSnapshot.values);
    }
}
