package unnamed;

import javax.inject.Provider;

/** Scoped providers: the wrapped provider runs once, and its value is kept for later calls. */
public final class StateHolderFactory {
    private StateHolderFactory() {
    }

    public static <T> Provider<T> create(Provider<T> delegate) {
        return new Provider<T>() {
            private volatile boolean done;
            private T value;

            @Override
            public T get() {
                if (!done) {
                    synchronized (this) {
                        if (!done) {
                            value = delegate.get();
                            done = true;
                        }
                    }
                }
                return value;
            }
        };
    }
}
