/*
 * Provides one of two objects depending on kind. Kind 0 builds a StoreImpl from an executor, a
 * StoreSource over a context and config source, and a client config. Any other kind builds a
 * TokenValidator from a lazily resolved context value, a config holder and the settings of the
 * component graph's core. Each get call reads the injected providers again and returns a new
 * instance.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceProviderFactory implements Provider3
{
    public final ProviderRef executorProvider;
    public final ProviderRef dependencyProvider;
    public final ProviderRef storeProvider;
    public final int kind;
    public final ContextProvider contextProvider;

    public ServiceProviderFactory(final ContextProvider contextProvider, final ContextProvider executorProvider, final ContextProvider dependencyProvider, final Object storeProvider, final int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.dependencyProvider = dependencyProvider;
        // The storeProvider argument is cast to ProviderRef, so it must implement that type or
        // construction throws ClassCastException.
        this.storeProvider = (ProviderRef)storeProvider;
    }

    @Override
    public final Object get() {
        // The same four fields carry different types for each kind, so kind must match the
        // providers passed in or the casts below fail.
        switch (this.kind) {
            default: {
                final LazyValue lazyContext = ContextProvider.resolve(this.contextProvider);
                final ConfigHolder configHolder = (ConfigHolder)this.executorProvider.get();
                // fetched but not passed on
                final EventSink eventSink = (EventSink)this.dependencyProvider.get();
                final ComponentGraph componentGraph = (ComponentGraph)this.storeProvider.get();
                return new TokenValidator(lazyContext, configHolder, componentGraph.getCore().getSettings());
            }
            case 0: {
                final ConfigSource configSource = (ConfigSource)this.contextProvider.get();
                final Executor executor = (Executor)this.executorProvider.get();
                final Context context = (Context)this.dependencyProvider.get();
                final ClientConfig clientConfig = (ClientConfig)this.storeProvider.get();
                return new StoreImpl(executor, new StoreSource(context, configSource), clientConfig);
            }
        }
    }
}
