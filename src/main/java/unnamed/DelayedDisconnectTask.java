/*
 * Runs one of two timed jobs against a service connection manager, chosen by mode at construction.
 * Mode 0 disconnects after inactivity, and any other mode logs a warning about a long-queued task.
 */
package unnamed;

public final class DelayedDisconnectTask extends BaseTask {
    public final int mode;
    public final ServiceConnectionManager service;

    public DelayedDisconnectTask(ServiceConnectionManager serviceConnectionManager, MeasurementContext measurementContext, int i) {
        super(measurementContext);
        this.mode = i;
        this.service = serviceConnectionManager;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ServiceConnectionManager serviceConnectionManager = this.service;
        switch (i) {
            case 0:
                // The thread check comes before any connection state is read or changed.
                serviceConnectionManager.checkOnWorkerThread();
                // The task does nothing when the service is already disconnected.
                if (serviceConnectionManager.isConnected()) {
                    MeasurementLogger logger = ((MeasurementContext) serviceConnectionManager.context).logger;
                    // The logger is checked before use on both paths.
                    MeasurementContext.checkInitialized(logger);
                    logger.verbose.log("Inactivity, disconnecting from the service");
                    serviceConnectionManager.disconnect();
                }
                return;
            // Every mode other than 0 lands here. It only logs a warning and touches no connection
            // state.
            default: {
                MeasurementLogger logger = ((MeasurementContext) serviceConnectionManager.context).logger;
                MeasurementContext.checkInitialized(logger);
                logger.warning.log("Tasks have been queued for a long time");
                return;
            }
        }
    }
}
