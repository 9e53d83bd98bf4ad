/*
 * Process-wide holder for a lazily built configuration: get returns the value held by a
 * double-check provider that wraps a SuppliedConfig.
 */
package unnamed;

public final class ProviderHolder implements ValueProvider2 {

    public static final ProviderHolder INSTANCE;

    public final DoubleCheckProvider providerInstance;

    static {
        INSTANCE = new ProviderHolder();
    }

    public ProviderHolder() {
        providerInstance = new DoubleCheckProvider(new SuppliedConfig());
    }

    @Override
    public final Object get() {
        return (SuppliedConfig) providerInstance.value;
    }
}
