/*
 * Runs one MeasurementApi query chosen by an action code and passes the callback to it; onFailure
 * gives the callback null instead.
 */
package unnamed;

import j$.util.Objects;

public final class MeasurementTask3 extends TaskBase2 {
    public final int action;
    public final ConditionalListener callback;
    public final AppMeasurementService service;

    public MeasurementTask3(AppMeasurementService service, ConditionalListener callback, int action) {
        // The service reaches the superclass before the null check runs, so a null service is
        // rejected only after super returns.
        super(service, true);
        this.action = action;
        this.callback = callback;
        Objects.requireNonNull(service);
        this.service = service;
    }

    // Variant that skips the null check on the service.
    public MeasurementTask3(AppMeasurementService service, ConditionalListener callback, int action, boolean unchecked) {
        super(service, true);
        this.action = action;
        this.callback = callback;
        this.service = service;
    }

    @Override
    public final void execute() {
        MeasurementApi measurementApi = this.service.measurementApi;
        Preconditions4.checkNotNull(measurementApi);
        // Codes 0 through 3 select specific queries; 4 and any other value, negatives included,
        // fall through to getCurrentScreenClass.
        switch (this.action) {
            case 0:
                measurementApi.getGmpAppId(this.callback);
                return;
            case 1:
                measurementApi.getCachedAppInstanceId(this.callback);
                return;
            case 2:
                measurementApi.generateEventId(this.callback);
                return;
            case 3:
                measurementApi.getCurrentScreenName(this.callback);
                return;
            default:
                measurementApi.getCurrentScreenClass(this.callback);
                return;
        }
    }

    @Override
    public final void onFailure() {
        // Failure is reported to the same callback as a null result.
        this.callback.onResult(null);
    }
}
