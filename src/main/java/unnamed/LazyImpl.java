/*
 * A thread-safe lazy value: its initializer may run more than once under contention, but only one
 * result is published. getValue reads the volatile field b, which holds the sentinel
 * ImageCodec.KIND_FIVE until a value is set. A thread that sees the sentinel runs the initializer
 * and tries a compare-and-set. If another thread won, it returns the winner's value instead.
 * Serialization writes an eager Lazy holding the computed value, and direct deserialization is
 * refused.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class LazyImpl implements kotlin.Lazy, Serializable {
    /**
     * The updater finds the field by the name "b". Renaming that field makes newUpdater throw when
     * the class is initialized.
     */
    public static final AtomicReferenceFieldUpdater<LazyImpl, Object> VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LazyImpl.class, Object.class, "b");
    public volatile ValueSupplier initializer;
    // Looked up by name through VALUE_UPDATER
    public volatile Object b = ImageCodec.KIND_FIVE;

    private final Object writeReplace() {
        return kotlin.LazyKt.lazyOf(getValue());
    }

    @Override // kotlin.Lazy
    public final Object getValue() {
        Object current = this.b;
        ImageCodec uninitialized = ImageCodec.KIND_FIVE;
        if (current != uninitialized) {
            return current;
        }
        ValueSupplier initializer = this.initializer;
        if (initializer != null) {
            Object newValue = initializer.invoke();
            AtomicReferenceFieldUpdater<LazyImpl, Object> updater = VALUE_UPDATER;
            do {
                if (updater.compareAndSet(this, uninitialized, newValue)) {
                    // Dropping the initializer after publishing lets whatever it captured be
                    // garbage-collected. Threads that lose the race skip this step.
                    this.initializer = null;
                    return newValue;
                }
            } while (updater.get(this) == uninitialized);
        }
        return this.b;
    }

    @Override // kotlin.Lazy
    public final boolean isInitialized() {
        return this.b != ImageCodec.KIND_FIVE;
    }

    @Override
    public final String toString() {
        // toString never triggers the initializer. An unset value prints the fixed message.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    private final void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }
}
