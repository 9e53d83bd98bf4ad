/*
 * Process-wide holder built once in the static initializer; its constructor wraps a fresh
 * ProvidedComponent in a SingletonProvider, and get returns that provider's stored value cast to
 * ProvidedComponent.
 */
package unnamed;

public final class ProviderHolder3 implements ValueProvider3 {
    static {
        ProviderHolder3 holder = new ProviderHolder3();
        INSTANCE = holder;
    }

    public final SingletonProvider provider;

    public static final ProviderHolder3 INSTANCE;

    public ProviderHolder3() {
        ProvidedComponent component = new ProvidedComponent();
        this.provider = new SingletonProvider(component);
    }

    @Override
    public final Object get() {
        return (ProvidedComponent) this.provider.value;
    }
}
