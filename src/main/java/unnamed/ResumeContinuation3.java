/*
 * Continuation state for DriverProfileRepository.fetchRecordStatus. On resumption it stores the
 * result, sets the sign bit of label and calls fetchRecordStatus again with itself, so that method
 * can pick up where it suspended.
 */
package unnamed;

public final class ResumeContinuation3 extends Continuation3 {
    public Object result;
    public int label;
    public final DriverProfileRepository owner;
    public String tag;

    public ResumeContinuation3(DriverProfileRepository driverProfileRepository, Continuation3 continuation3) {
        super(continuation3);
        this.owner = driverProfileRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchRecordStatus(null, this);
    }
}
