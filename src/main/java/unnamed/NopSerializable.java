package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;

public abstract class NopSerializable implements ConstantValue, Serializable {

    /**
     * Deserialization replaces every instance with ValueFactory's value for "NOP".
     */
    public Object readResolve() throws ObjectStreamException {
        return ValueFactory.of("NOP");
    }
}
