/*
 * Runs one ad request per handle call. It records the call's overlay, bundle and a new listener on
 * the injected RequestState, and attaches network events only when a feature flag is on. It then
 * builds an AdRunner from the nested runtime config and a new RequestState made from the shared
 * one, and returns what that runner produces from its own request.
 */
package unnamed;

import android.os.Bundle;

public final class AdRequestHandler extends AdHandlerBase {
    public final LoaderFactory loaderFactory;
    /**
     * Holds the CacheSource given to the constructor; each handle call passes it into the new
     * MultiRoleHelper.
     */
    public final CacheSource listenerFactory;
    public final NetworkEvents networkEvents;
    public final RequestState requestState;
    public final AdRuntimeConfig runtimeConfig;

    public AdRequestHandler(AdRuntimeConfig adRuntimeConfig, RequestState requestState, LoaderFactory loaderFactory, CacheSource cacheSource, NetworkEvents networkEvents) {
        this.runtimeConfig = adRuntimeConfig;
        this.requestState = requestState;
        this.loaderFactory = loaderFactory;
        this.listenerFactory = cacheSource;
        this.networkEvents = networkEvents;
    }

    @Override
    public final AdResponse handle(OverlayConfig overlayConfig, Bundle bundle, AdSettings adSettings, ResourcePair resourcePair) {
        RequestState state = this.requestState;
        state.overlay = overlayConfig;
        state.bundle = bundle;
        state.listener = new MultiRoleHelper(resourcePair, adSettings, listenerFactory, 22);
        BooleanFlagKey flagKey = FlagKeys.FLAG_KEY;
        // Only a true flag assigns networkEvents; when the flag reads false, the field keeps
        // whatever an earlier call left there, because the state object is shared across calls.
        if ((Boolean) FlagsRegistry.INSTANCE.flags.read(flagKey)) {
            state.networkEvents = networkEvents;
        }
        AdRuntimeConfig config = runtimeConfig.config;
        RequestState stateCopy = new RequestState(state);
        Class<LoaderFactory> loaderClass = LoaderFactory.class;
        LoaderFactory loader = this.loaderFactory;
        Dependencies.checkNotNullDependency(loaderClass, loader);
        AdRunner runner = new AdRunnerFactory(config, new EventTypeA(20), loader, stateCopy, new OffsetBinder(12), null, null).build();
        return runner.run(runner.createRequest());
    }
}
