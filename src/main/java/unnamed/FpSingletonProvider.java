package unnamed;

// Provider that holds a single FingerprintSource wrapped in a DoubleCheckProvider
public final class FpSingletonProvider implements ValueProvider3 {

    public static final FpSingletonProvider INSTANCE = new FpSingletonProvider();

    public final DoubleCheckProvider provider;

    // Constructor
    public FpSingletonProvider() {
        // Create the FingerprintSource and wrap it in a DoubleCheckProvider
        FingerprintSource fingerprintSource = new FingerprintSource();
        provider = new DoubleCheckProvider(fingerprintSource);
    }

    // Retrieves the wrapped instance of FingerprintSource
    @Override
    public final Object get() {
        return (FingerprintSource) provider.delegate;
    }
}
