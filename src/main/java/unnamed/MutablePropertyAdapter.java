/*
 * Abstract base for Kotlin mutable property references with one receiver, built on the Kotlin
 * runtime's MutablePropertyReference. Subclasses supply reading and writing. invoke forwards to
 * get, so calling the reference as a one-argument function reads the property from that receiver.
 */
package unnamed;

import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty1;

public abstract class MutablePropertyAdapter extends kotlin.jvm.internal.MutablePropertyReference implements KMutableProperty1 {

    public MutablePropertyAdapter(Object receiver, Class<?> owner, String name, String signature,
                                  int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public KCallable computeReflected() {
        return this;
    }

    @Override
    public Object getDelegate(Object receiver) {
        return ((KMutableProperty1) getReflected()).getDelegate(receiver);
    }

    @Override
    public KProperty1.Getter getGetter() {
        return ((KMutableProperty1) getReflected()).getGetter();
    }

    @Override
    public KMutableProperty1.Setter getSetter() {
        return ((KMutableProperty1) getReflected()).getSetter();
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }
}
