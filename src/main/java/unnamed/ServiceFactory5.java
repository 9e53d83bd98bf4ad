/*
 * Builds a CompositeService from sixteen injected sources. Each call to get queries the sources
 * and passes the results, along with the shared ExecutorFactory.INSTANCE, to the CompositeService
 * constructor in a fixed positional order, so every call creates a new service. Several sources
 * are read through subtype casts, so the constructor's parameter types must match those casts.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory5 implements Provider3 {
    public final ProviderRef contextSource;
    public final ProviderRef executorSource;
    public final ProviderRef schedulerSource;
    public final ValueProvider taskRequestSource;
    public final ValueProvider settingsSource;
    public final ProviderRef configSource;
    public final ContextProvider displayOptionsSource;
    public final Provider3 viewSource;
    public final Provider3 adRequestSource;
    public final ProviderRef reportingSource;
    public final ProviderRef touchStateSource;
    public final ProviderRef requestQueueSource;
    public final ProviderRef roleSource;
    public final ContextProvider workTrackerSource;
    public final ContextProvider sequenceSource;
    public final ProviderRef setSource;

    public ServiceFactory5(ContextRef contextSource, ContextProvider executorSource, ContextProvider schedulerSource,
            ValueProvider taskRequestSource, ValueProvider settingsSource, ContextProvider configSource,
            ContextProvider displayOptionsSource, Provider3 viewSource, Provider3 adRequestSource,
            ContextProvider reportingSource, ContextProvider touchStateSource, ContextProvider requestQueueSource,
            RoleSource roleSource, ContextProvider workTrackerSource, ContextProvider sequenceSource,
            SetProvider setSource) {
        this.contextSource = contextSource;
        this.executorSource = executorSource;
        this.schedulerSource = schedulerSource;
        this.taskRequestSource = taskRequestSource;
        this.settingsSource = settingsSource;
        this.configSource = configSource;
        this.displayOptionsSource = displayOptionsSource;
        this.viewSource = viewSource;
        this.adRequestSource = adRequestSource;
        this.reportingSource = reportingSource;
        this.touchStateSource = touchStateSource;
        this.requestQueueSource = requestQueueSource;
        this.roleSource = roleSource;
        this.workTrackerSource = workTrackerSource;
        this.sequenceSource = sequenceSource;
        this.setSource = setSource;
    }

    @Override // unnamed.Provider3
    public final Object get() {
        // contextSource is declared as ProviderRef but read through ContextRef.getContext; the
        // constructor accepts only a ContextRef, so the cast holds.
        Context context = ((ContextRef) this.contextSource).getContext();
        ExecutorHolder executorHolder = ExecutorFactory.INSTANCE;
        // The shared holder is passed to Dependencies.requireNonNullProvide before any source is
        // queried.
        Dependencies.requireNonNullProvide(executorHolder);
        Executor executor = (Executor) this.executorSource.get();
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.schedulerSource.get();
        // The task request and the settings come from dedicated getters rather than get.
        TaskRequest taskRequest = this.taskRequestSource.getTaskRequest();
        AdSettings adSettings = this.settingsSource.getSettings();
        ConfigSource config = (ConfigSource) this.configSource.get();
        DisplayOptions displayOptions = (DisplayOptions) this.displayOptionsSource.get();
        View view = (View) this.viewSource.get();
        AdRequestHolder adRequest = (AdRequestHolder) this.adRequestSource.get();
        ReportingConfig reporting = (ReportingConfig) this.reportingSource.get();
        TouchEventState touchState = (TouchEventState) this.touchStateSource.get();
        // Resolved but not passed to the service
        RequestQueue requestQueue = (RequestQueue) this.requestQueueSource.get();
        // The role service is not produced by a call; it is read from the multiRole field of the
        // RoleSource's inner holder and cast.
        RoleRequestService2 roleService = (RoleRequestService2) ((RoleSource) this.roleSource).inner.multiRole;
        WorkTracker workTracker = (WorkTracker) this.workTrackerSource.get();
        SequenceCounter sequenceCounter = (SequenceCounter) this.sequenceSource.get();
        // setSource is cast back to SetProvider for its get; the constructor accepts only a
        // SetProvider, so the cast holds.
        Set set = (Set) ((SetProvider) this.setSource).get();
        // Argument order matters: context, executor holder, executor, scheduler, task request,
        // settings, config, display options, view, ad request, reporting, touch state, role
        // service, work tracker, sequence counter, set.
        return new CompositeService(context, executorHolder, executor, scheduledExecutorService, taskRequest, adSettings,
                config, displayOptions, view, adRequest, reporting, touchState, roleService, workTracker, sequenceCounter,
                set);
    }
}
