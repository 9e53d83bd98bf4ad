/*
 * Resumption frame for DriverProfileRepository.fetchDriverStatus. invokeSuspend stores the resumed
 * result, sets the sign bit of label, and calls fetchDriverStatus again with this frame so that it
 * continues from the state saved here.
 */
package unnamed;

public final class SuspendContinuation7 extends Continuation3 {
    public Object result;
    public int label;
    public final DriverProfileRepository receiver;

    public SuspendContinuation7(DriverProfileRepository driverProfileRepository, Continuation3 continuation3) {
        super(continuation3);
        this.receiver = driverProfileRepository;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.receiver.fetchDriverStatus(null, this);
    }
}
