/*
 * Zero-argument Kotlin function type whose invoke returns an untyped value.
 */
package unnamed;

public interface ValueSupplier extends kotlin.jvm.functions.Function0<Object> {
    Object invoke();
}
