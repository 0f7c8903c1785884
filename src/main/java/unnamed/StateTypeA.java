package unnamed;

/** An entry point of the application component (MultiStateHolder); it exposes nothing more. */
public interface StateTypeA {
}
