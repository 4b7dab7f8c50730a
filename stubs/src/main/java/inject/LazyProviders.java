// Stand-in for datatransport's injection internals (com.google.android.datatransport:transport-runtime,
// AAR only, renamed): the lazy wrapping of a provider.
package inject;

public final class LazyProviders {
    private LazyProviders() {
    }

    /** Asks the provider once, on the first get, and keeps the instance. */
    public static <T> LazyInstance<T> lazy(InstanceProvider<T> provider) {
        return new LazyInstance<T>() {
            private volatile boolean made;
            private T instance;

            @Override
            public synchronized T get() {
                if (!made) {
                    instance = provider.get();
                    made = true;
                }
                return instance;
            }
        };
    }
}
