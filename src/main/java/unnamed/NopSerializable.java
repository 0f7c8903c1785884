/*
 * On deserialization, readResolve swaps the instance for the logger named NOP from LoggerFactory.
 */
package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NopSerializable implements Logger, Serializable {

    public Object readResolve() throws ObjectStreamException {
        return LoggerFactory.getLogger("NOP");
    }
}
