package di.core;

import javax.inject.Provider;

/**
 * Calls the delegate at most once and caches its result, with double-checked locking. The
 * UNINITIALIZED sentinel lets null be cached as a real result.
 */
public final class DoubleCheckProvider implements Provider
{
    private static final Object UNINITIALIZED;
    private volatile Provider provider;
    private volatile Object value;
    
    static {
        UNINITIALIZED = new Object();
    }
    
    private DoubleCheckProvider(final Provider provider) {
        this.value = DoubleCheckProvider.UNINITIALIZED;
        this.provider = provider;
    }
    
    public static <T> Provider<T> of(final Provider<T> delegate) {
        Preconditions.checkNotNull(delegate);
        // Avoids wrapping an already caching provider twice.
        if (delegate instanceof DoubleCheckProvider) {
            return delegate;
        }
        return new DoubleCheckProvider(delegate);
    }
    
    @Override
    public Object get() {
        // Fast path: a volatile read with no lock once a value is cached.
        Object result = this.value;
        if (result == DoubleCheckProvider.UNINITIALIZED) {
            synchronized (this) {
                result = this.value;
                if (result == DoubleCheckProvider.UNINITIALIZED) {
                    result = this.provider.get();
                    // A recursive get on the same thread re-enters the lock and may already have
                    // stored a value. That is accepted only if it is the same instance.
                    final Object current = this.value;
                    if (current != DoubleCheckProvider.UNINITIALIZED && current != result) {
                        final String currentText = String.valueOf(current);
                        final String resultText = String.valueOf(result);
                        throw new IllegalStateException(new StringBuilder("Scoped provider was invoked recursively returning different results: ".length() + 3 + currentText.length() + resultText.length()).append("Scoped provider was invoked recursively returning different results: ").append(currentText).append(" & ").append(resultText).toString());
                    }
                    this.value = result;
                    // Dropping the delegate lets it be collected once the value is cached.
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
