/*
 * Wraps one of two measurement API calls as a task run through the base class. The constructor
 * used fixes type: type 0 fetches conditional user properties for a listener, and type 1 records
 * the current screen with a name, an origin and a timestamp. Both constructors pass true to the
 * base and keep the client, whose api must be non-null when execute runs.
 */
package unnamed;

import j$.util.Objects;

public final class MeasurementTask2 extends TaskBase2 {
    public final int type;
    public final Object payload;
    public final String name;
    public final String origin;
    public final MeasurementSdkClient service;

    public MeasurementTask2(MeasurementSdkClient measurementSdkClient, String str, String str2, ConditionalListener conditionalListener) {
        super(measurementSdkClient, true);
        this.type = 0;
        this.name = str;
        this.origin = str2;
        this.payload = conditionalListener;
        this.service = measurementSdkClient;
    }

    @Override // unnamed.TaskBase2
    public final void execute() {
        switch (this.type) {
            case 0:
                MeasurementApi measurementApi = this.service.api;
                Preconditions4.ensureNotNull(measurementApi);
                measurementApi.getConditionalUserProperties(this.name, this.origin, (ConditionalListener) this.payload);
                return;
            default:
                MeasurementApi measurementApi2 = this.service.api;
                Preconditions4.ensureNotNull(measurementApi2);
                // timestamp is not set in this class; its value comes from TaskBase2.
                measurementApi2.setCurrentScreenByScionActivityInfo((ScreenInfo) this.payload, this.name, this.origin, this.timestamp);
                return;
        }
    }

    @Override // unnamed.TaskBase2
    public void onCancelled() {
        // When cancelled, a type 0 task still calls its listener, with null, so the listener gets
        // an answer; a screen task does nothing.
        switch (this.type) {
            case 0:
                ((ConditionalListener) this.payload).onResult(null);
                return;
            default:
                return;
        }
    }

    /**
     * Builds a type 1 task; payload holds the screen info, which execute later passes together
     * with name and origin.
     */
    public MeasurementTask2(MeasurementSdkClient measurementSdkClient, ScreenInfo screenInfo, String str, String str2) {
        super(measurementSdkClient, true);
        this.type = 1;
        this.payload = screenInfo;
        this.name = str;
        this.origin = str2;
        Objects.requireNonNull(measurementSdkClient);
        this.service = measurementSdkClient;
    }
}
