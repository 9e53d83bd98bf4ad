/*
 * Provides one of four objects from get(), chosen by the variant fixed at construction. The same
 * four provider fields are read as different types in each variant: 0 builds a SchedulerWorker
 * through createScheduler, 1 a SimpleComponent, 2 an AsyncCryptoProvider, and any other value a
 * TaskComponent. Every call to get() builds a new object from the current provider results. Each
 * cast happens only when get() runs.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ComponentProvider implements Provider3
{
    /**
     * Selects the branch in get(): 0, 1 and 2 have their own cases, and any other value, such as
     * the 3 set by the first constructor, takes the default branch.
     */
    public final int variant;
    public final ContextProvider contextProvider;
    public final ContextProvider dataProvider;
    public final ContextProvider timerProvider;
    public final ProviderRef schedulerProvider;
    
    /**
     * Fixes variant 3, so get() builds a TaskComponent. The second argument becomes
     * schedulerProvider, which that branch reads as a ContextSource.
     */
    public ComponentProvider(final ContextProvider contextProvider, final ContextProvider schedulerProvider, final ContextProvider dataProvider, final ContextProvider timerProvider) {
        this.variant = 3;
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
        this.dataProvider = dataProvider;
        this.timerProvider = timerProvider;
    }
    
    /**
     * Fixes variant 0, so get() delegates to createScheduler.
     */
    public ComponentProvider(final ProviderRef schedulerProvider, final ContextProvider contextProvider, final ContextProvider dataProvider, final ContextProvider timerProvider) {
        this.variant = 0;
        this.schedulerProvider = schedulerProvider;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.timerProvider = timerProvider;
    }
    
    /**
     * Takes the variant from the caller. The cast throws ClassCastException right away for a
     * non-null object that is not a ProviderRef.
     */
    public ComponentProvider(final ContextProvider contextProvider, final ContextProvider dataProvider, final ContextProvider timerProvider, final Object schedulerProvider, final int variant) {
        this.variant = variant;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.timerProvider = timerProvider;
        this.schedulerProvider = (ProviderRef)schedulerProvider;
    }
    
    /**
     * Builds a new worker on each call. It wires in the shared default executor holder, checked
     * non-null first, plus a scheduled executor, clock, cache and config from the four providers,
     * and a new LockHolder and AtomicBoolean.
     */
    public SchedulerWorker createScheduler() {
        final ExecutorHolder executorHolder = ExecutorFactory.DEFAULT;
        DependencyChecks.requireNonNullProvide(executorHolder);
        final ScheduledExecutorService service = (ScheduledExecutorService)this.schedulerProvider.get();
        final ClockSource2 clockSource = (ClockSource2)this.contextProvider.get();
        final CacheSource cacheSource = (CacheSource)this.dataProvider.get();
        final ConfigSource configSource = (ConfigSource)this.timerProvider.get();
        final SchedulerWorker worker = new SchedulerWorker(0);
        worker.lockHolder = new LockHolder();
        worker.flag = new AtomicBoolean();
        worker.executorHolder = executorHolder;
        worker.executorService = service;
        worker.clockSource = clockSource;
        worker.cacheSource = cacheSource;
        worker.configSource = configSource;
        return worker;
    }
    
    @Override
    public final Object get() {
        // A provider that yields the wrong type fails only here, with a ClassCastException at the
        // cast in its branch.
        final int n = this.variant;
        final ContextProvider timerProvider = this.timerProvider;
        final ContextProvider dataProvider = this.dataProvider;
        final ProviderRef schedulerProvider = this.schedulerProvider;
        final ContextProvider contextProvider = this.contextProvider;
        switch (n) {
            case 0: {
                return this.createScheduler();
            }
            case 1: {
                // Unlike the other branches, variant 1 passes resolved provider values instead of
                // calling get(). It takes its last two arguments from the options of the
                // ComponentGraph supplied by schedulerProvider.
                final ProviderValue c = ContextProvider.resolve(contextProvider);
                final ProviderValue c2 = ContextProvider.resolve(dataProvider);
                final ProviderValue c3 = ContextProvider.resolve(timerProvider);
                final ComponentGraph componentGraph = (ComponentGraph)schedulerProvider.get();
                return new SimpleComponent(c, c2, c3, componentGraph.getOptions().getPrimary(), componentGraph.getOptions().getSecondary());
            }
            case 2: {
                final ServiceSource firstSource = (ServiceSource)contextProvider.get();
                final ServiceSource secondSource = (ServiceSource)dataProvider.get();
                final ProviderValue c = ContextProvider.resolve(timerProvider);
                final ConfigHolder configHolder = (ConfigHolder)schedulerProvider.get();
                return new AsyncCryptoProvider(firstSource, secondSource, c, configHolder);
            }
            default: {
                final TrackerSource trackerSource = (TrackerSource)contextProvider.get();
                final ContextSource contextSource = (ContextSource)schedulerProvider.get();
                final String s = (String)dataProvider.get();
                // Unboxing throws NullPointerException if timerProvider yields null.
                final int intValue = (Integer)timerProvider.get();
                return new TaskComponent(trackerSource, contextSource, s, intValue);
            }
        }
    }
}
