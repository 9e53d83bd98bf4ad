/*
 * Wraps a ValueProvider so the first result of its delegate is cached and returned from then on.
 * It uses double-checked locking on the volatile cachedValue, with UNINITIALIZED marking "not yet
 * computed".
 */
package unnamed;

public final class ScopedProvider implements ValueProvider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object cachedValue;
    public volatile ValueProvider delegate;

    public static ValueProvider scoped(ValueProvider valueProvider) {
        // A provider that is already scoped is returned as is, so wrapping twice adds no layer.
        if (valueProvider instanceof ScopedProvider) {
            return valueProvider;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.cachedValue = UNINITIALIZED;
        scopedProvider.delegate = valueProvider;
        return scopedProvider;
    }

    @Override // unnamed.ValueProvider
    public final Object get() {
        Object obj = this.cachedValue;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            synchronized (this) {
                obj = this.cachedValue;
                if (obj == obj2) {
                    obj = this.delegate.get();
                    // A recursive get during delegate.get may already have stored a value: the
                    // same object is accepted, a different one throws. After caching, the delegate
                    // is dropped since it is not called again.
                    Object obj3 = this.cachedValue;
                    if (obj3 == obj2 || obj3 == obj) {
                        this.cachedValue = obj;
                        this.delegate = null;
                    } else {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj3 + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                }
            }
        }
        return obj;
    }
}
