/*
 * Holds suspension state for refreshLifetimePoints. On resume it stores the result, sets label's
 * top bit, and re-enters that method with itself.
 */
package unnamed;

public final class LifetimeContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final DriverProfileRepository owner;

    public LifetimeContinuation(DriverProfileRepository repository, Continuation3 completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.refreshLifetimePoints(this);
    }
}
