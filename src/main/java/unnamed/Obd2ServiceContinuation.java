/*
 * Holds the suspended state of Obd2Service.sendWithRetry; its fields carry that call's locals
 * across a suspension.
 */
package unnamed;

import com.dradabex.service.obd2.Obd2Service;

public final class Obd2ServiceContinuation extends Continuation3 {
    public int flags;
    public String label;
    public long timestamp;
    public int counter;
    public int index;
    public int count;
    public int offset;
    public int step;
    public Object result;
    public final Obd2Service service;

    public Obd2ServiceContinuation(Obd2Service service, Continuation3 continuation3) {
        super(continuation3);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value, sets the top bit of flags, then re-enters sendWithRetry with
        // this object as continuation so the call picks up from the saved fields.
        this.flags |= Integer.MIN_VALUE;
        int i = Obd2Service.DEFAULT_FLAGS;
        return this.service.sendWithRetry(null, 0L, 0, this);
    }
}
