/*
 * Builds periodic work requests. The constructor sets the work spec's repeat and flex intervals in
 * milliseconds. build fails for idle mode combined with a device-idle constraint, and for
 * expedited work; otherwise it returns a PeriodicWorkRequest with the builder's id, spec and tags.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class PeriodicWorkRequestBuilder extends WorkRequestBuilder {
    public PeriodicWorkRequestBuilder(Class cls, long repeatInterval, long flexInterval, TimeUnit timeUnit) {
        super(cls);
        // The repeat interval is given in hours, the flex interval in the given unit
        TimeUnit timeUnit2 = TimeUnit.HOURS;
        // For example, repeatInterval 2 gives 7,200,000 ms, and flexInterval 15 with MINUTES gives
        // 900,000 ms.
        long millis = timeUnit2.toMillis(repeatInterval);
        long millis2 = timeUnit.toMillis(flexInterval);
        WorkSpec workSpec = this.workSpec;
        workSpec.setInterval(millis, millis2);
    }

    @Override
    public final WorkRequest build() {
        // The idle-mode check runs before the expedited check, so work that breaks both rules
        // reports the idle-mode message.
        if (this.idleModeEnabled && this.workSpec.constraints.requiresDeviceIdle) {
            Preconditions3.fail("Cannot set backoff criteria on an idle mode job");
            return null;
        }
        WorkSpec workSpec = this.workSpec;
        if (!workSpec.expedited) {
            return new PeriodicWorkRequest(this.id, workSpec, this.tags);
        }
        Preconditions3.fail("PeriodicWorkRequests cannot be expedited");
        return null;
    }

    @Override
    public final WorkRequestBuilder self() {
        return this;
    }

    /**
     * This constructor leaves the work spec's interval as the superclass set it.
     */
    public PeriodicWorkRequestBuilder(Class cls) {
        super(cls);
    }
}
