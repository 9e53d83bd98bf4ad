/*
 * Singleton whose get returns the ProviderTarget held by a DoubleCheckProvider built once, around
 * a fresh target, in the constructor.
 */
package unnamed;

public final class ProviderFactory implements Provider2 {
    public final DoubleCheckProvider provider;

    public static final ProviderFactory INSTANCE = new ProviderFactory();

    public ProviderFactory() {
        ProviderTarget target = new ProviderTarget();
        this.provider = new DoubleCheckProvider(target);
    }

    @Override
    public final Object get() {
        return (ProviderTarget) provider.value;
    }
}
