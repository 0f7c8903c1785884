/*
 * Holds two shared constants created once at class load: a coroutine name for call contexts and an
 * attribute key for the client configuration.
 */
package unnamed;

import io.ktor.util.AttributeKey;
import kotlinx.coroutines.CoroutineName;

public abstract class CoroutineContexts {
    public static final CoroutineName callContext;
    public static final AttributeKey clientConfigContext;

    static {
        callContext = new CoroutineName("call-context");
        clientConfigContext = new AttributeKey("client-config");
    }
}
