package unnamed;

/**
 * Zero-argument function that returns one untyped value.
 */
public interface ValueSupplier extends CallableMarker {
    Object invoke();
}
