/*
 * Shared provider whose get returns the value held by a SingletonProvider, built in the
 * constructor around a new ProviderImpl.
 */
package unnamed;

public final class CachedProvider implements ValueProvider3 {
    public static final CachedProvider instance = new CachedProvider();
    public final SingletonProvider provider;

    public CachedProvider() {
        ProviderImpl providerImpl = new ProviderImpl();
        this.provider = new SingletonProvider(providerImpl);
    }

    @Override
    public final Object get() {
        // The cast throws if the held value is not a ProviderImpl.
        return (ProviderImpl) this.provider.value;
    }

}
