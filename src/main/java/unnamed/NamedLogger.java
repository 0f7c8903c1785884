/*
 * Named logger that forwards each call to a delegate chosen at call time. It uses an attached
 * delegate if one is set, a shared no-op logger when built with isNoop, or else a LogDelegate
 * bound to this logger's name and queue. It also caches, through reflection, whether the delegate
 * has a public log(LogRecord) method.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;

public final class NamedLogger implements ConstantValue {
    @Override
    public final void log(String message) {
        getDelegate().log(message);
    }

    @Override
    public final void flush() {
        getDelegate().flush();
    }

    public final boolean isNoop;

    public final String name;

    public final LinkedBlockingQueue logQueue;

    /**
     * Volatile, so a delegate attached from another thread is seen by the next call to
     * getDelegate.
     */
    public volatile ConstantValue delegate;

    public LogDelegate fallbackLogger;

    public Boolean cachedEnabled;

    public Method logMethod;

    public NamedLogger(String name, LinkedBlockingQueue logQueue, boolean isNoop) {
        this.name = name;
        this.logQueue = logQueue;
        this.isNoop = isNoop;
    }

    /**
     * Returns the attached delegate, a no-op logger, or a fallback logger bound to the queue.
     */
    public final ConstantValue getDelegate() {
        if (delegate != null) {
            return delegate;
        }

        if (isNoop) {
            return NoopLogger.INSTANCE;
        }

        // Created on first use and then reused by later calls until a delegate is attached.
        if (fallbackLogger == null) {
            LogDelegate fallback = new LogDelegate();
            fallback.logger = this;
            fallback.name = name;
            fallback.eventQueue = logQueue;
            fallbackLogger = fallback;
        }
        return fallbackLogger;
    }

    public final boolean hasLogMethod() {
        // The lookup runs only once; its first result, true or false, is returned from then on
        // even if the delegate changes.
        if (cachedEnabled != null) {
            return cachedEnabled;
        }
        try {
            // getMethod finds only public methods, inherited ones included; on success the Method
            // is kept in logMethod.
            logMethod = delegate.getClass().getMethod("log", LogRecord.class);
            cachedEnabled = true;
        } catch (NoSuchMethodException e) {
            cachedEnabled = false;
        }

        return cachedEnabled;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Equality and hash use only the name, so two loggers with the same name but different
        // queues or delegates are equal.
        if (o == null || NamedLogger.class != o.getClass()) return false;
        NamedLogger that = (NamedLogger) o;
        return name.equals(that.name);
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }
}
