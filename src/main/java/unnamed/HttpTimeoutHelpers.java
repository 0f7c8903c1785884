/*
 * HTTP timeout helpers. One builds a TimeoutConfig through a caller-supplied block and stores it
 * in the request attributes; the other narrows a long to an int with clamping.
 */
package unnamed;

import java.util.Map;

public abstract class HttpTimeoutHelpers {
    public static final ConstantValue logger = ValueFactory.create("io.ktor.client.plugins.HttpTimeout");

    public static final void configureTimeout(RequestContext requestContext, OneArgFunction configure) {
        TimeoutKey key = TimeoutKeys.key;
        TimeoutConfig timeoutConfig = new TimeoutConfig();
        configure.invoke(timeoutConfig);
        TimeoutKey key2 = TimeoutKeys.key;
        ClientConfigName configName = ClientConfigs.configName;
        // The config map is fetched or created through computeIfAbsent. A later call replaces the
        // TimeoutConfig stored under the same key.
        AttributeInitializer initializer = AttributeInitializer.instance;
        ((Map) requestContext.attributes.computeIfAbsent(configName, initializer)).put(key2, timeoutConfig);
    }

    public static final int toIntClamped(long value) {
        // Long.MAX_VALUE maps to 0, not to Integer.MAX_VALUE. Other out-of-range values clamp to
        // the int limits: 3000000000L gives 2147483647, and -3000000000L gives -2147483648.
        return value == Long.MAX_VALUE ? 0 : value < -2147483648L ? Integer.MIN_VALUE : value > 2147483647L ? Integer.MAX_VALUE : (int) value;
    }
}
