/*
 * Holds the state of a suspended call to TripEventSync.injectTestTrip; its fields keep values
 * across suspension points, and resuming re-enters that method with this object.
 */
package unnamed;

import android.content.Context;

public final class ContextContinuation extends ContinuationImpl {
    public Context context;
    public TripRecord record;
    public TripLock lock;
    public int savedIndex;
    public long savedTime;
    public Object result;
    public int label;
    public final TripEventSync sync;

    public ContextContinuation(TripEventSync tripEventSync, ContinuationImpl continuation) {
        super(continuation);
        this.sync = tripEventSync;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // Setting the sign bit of label marks this continuation as being resumed, so the callee
        // reuses it instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return this.sync.injectTestTrip(null, this);
    }

}
