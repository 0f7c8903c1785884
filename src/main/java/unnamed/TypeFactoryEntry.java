/*
 * Pairs a Class with a Gson TypeAdapter held in two final fields.
 */
package unnamed;

import com.google.gson.TypeAdapter;

public final class TypeFactoryEntry {
    public final Class type;
    public final TypeAdapter factory;

    public TypeFactoryEntry(Class cls, TypeAdapter typeAdapter) {
        this.type = cls;
        this.factory = typeAdapter;
    }
}
