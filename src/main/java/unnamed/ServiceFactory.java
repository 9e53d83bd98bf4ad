/*
 * Provider whose caseId selects what get builds from the provided Context and AdSlotHandle: 0
 * builds a MultiRoleHelper, 1 a BannerAdManager, 2 an ExecutorBackedService with the default
 * executor, and any other value an AppSignalGenerator with the registry's flag list.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class ServiceFactory implements Provider3 {

    public final int caseId;
    public final ContextProvider contextProvider;
    public final HandleProvider handleProvider;

    public ServiceFactory(ContextProvider contextProvider, HandleProvider handleProvider, int i) {
        this.caseId = i;
        this.contextProvider = contextProvider;
        this.handleProvider = handleProvider;
    }

    @Override
    public final Object get() {
        switch (this.caseId) {
            case 0:
                // Only this case fetches its dependencies with get(); every other case calls
                // provide().
                return new MultiRoleHelper((Context) this.contextProvider.get(), (AdSlotHandle) this.handleProvider.get());
            case 1:
                return new BannerAdManager((Context) this.contextProvider.provide(), (AdSlotHandle) this.handleProvider.provide());
            case 2:
                Context builtInFactories = (Context) this.contextProvider.provide();
                AdSlotHandle factory = (AdSlotHandle) this.handleProvider.provide();
                ExecutorHolder executorHolder = ExecutorFactory.defaultExecutor;
                // The shared default executor is checked before it is handed to the service.
                ProvideChecks.requireNonNullProvide(executorHolder);
                return new ExecutorBackedService(builtInFactories, factory, executorHolder);
            default:
                Context appContext = (Context) this.contextProvider.provide();
                BooleanFlagKey convert = FlagKeys.defaultKey;
                // The flag list is cast to ArrayList, so a result of any other type throws
                // ClassCastException.
                return new AppSignalGenerator(appContext, (ArrayList) FlagsRegistry.registry.flags.getFlagList(), (AdSlotHandle) this.handleProvider.provide());
        }
    }
}
