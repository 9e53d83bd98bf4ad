/*
 * Singleton provider that builds one MeasurementFlags at construction and wraps it in a
 * DoubleCheckProvider; get returns that provider's value field cast back to MeasurementFlags.
 */
package unnamed;

public final class ProviderSingleton
implements ValueProvider3 {
    public static final ProviderSingleton INSTANCE = new ProviderSingleton();
    public final DoubleCheckProvider delegate;

    public ProviderSingleton() {
        MeasurementFlags measurementFlags = new MeasurementFlags();
        this.delegate = new DoubleCheckProvider(measurementFlags);
    }

    @Override
    public final Object get() {
        return (MeasurementFlags)this.delegate.value;
    }
}
