/*
 * Reacts to a provider event by registering a listener that runs on an executor, in one of two
 * ways chosen by type. Type 0 adds the listener to a scope, keeps that scope's refresh scheduler
 * in step with the listener count, and delivers any valid token at once. Any other type adds a
 * ServiceHolder2 to a ListenerRegistry.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ExecutorDispatch
        implements ItemListener {

    /**
     * 0 selects the scope path; every other value takes the registry path.
     */
    public final int type;
    public final ExecutorService executor;
    public final ResultListener listener;

    public ExecutorDispatch(final ExecutorService executorService, final ResultListener resource,
                            final int typeArg) {
        this.type = typeArg;
        this.executor = executorService;
        this.listener = resource;
    }

    @Override
    public final void onEvent(final Provider3 provider) {
        switch (this.type) {
            case 0:
                final ExecutorService executorService = this.executor;
                final ResultListener resource = this.listener;
                final ListenerSource register = (ListenerSource) provider.get();
                ExecutorListener abstractResource = new ExecutorListener(executorService, resource);
                final ScopeWrapper registerScope = (ScopeWrapper) register;
                // The listener is added before counting, so the total below already includes it.
                registerScope.listeners.add(abstractResource);
                final RefreshScheduler checker = registerScope.refreshScheduler;
                int currentSize = registerScope.listeners.size();
                int inactiveSize = registerScope.secondaryListeners.size();
                // Both lists count toward the total; adding a first listener with none secondary
                // gives 0 + 1 = 1.
                int newTotalCount = currentSize + inactiveSize;
                // Start refreshing when the first listener arrives, stop when none are left.
                if (checker.listenerCount == 0 && newTotalCount > 0) {
                    checker.listenerCount = newTotalCount;
                    if (checker.shouldScheduleRefresh()) {
                        final PeriodicRefresher refresher = checker.refresher;
                        long delayMillis = checker.nextRefreshMillis;
                        // The delay is the stored time minus now; a time 5000 ms ahead gives 5000,
                        // and a time already past gives a negative delay.
                        refresher.scheduleRefresh(delayMillis - System.currentTimeMillis());
                    }
                } else if (checker.listenerCount > 0 && newTotalCount == 0) {
                    checker.refresher.cancelPending();
                }
                // Written on every path so the scheduler's count always matches the lists after
                // this call.
                checker.listenerCount = newTotalCount;
                if (registerScope.hasValidToken()) {
                    TokenResult result = TokenResult.from(registerScope.token);
                    // A listener that arrives after a valid token exists receives it right away on
                    // the executor, without waiting for the next refresh.
                    executorService.execute(new DispatchRunnable(4, resource, result));
                }
                return;
            default:
                final ExecutorService executorService2 = this.executor;
                final ResultListener resource2 = this.listener;
                ((ListenerRegistry) provider.get()).addListener(new ServiceHolder2(executorService2, resource2));
                return;
        }
    }
}
