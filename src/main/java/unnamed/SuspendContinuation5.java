/*
 * Resumes a suspended call into its owner. It stores the resumed value in result, sets label's
 * sign bit, and re-enters owner.process with two zero arguments and this frame.
 */
package unnamed;

public final class SuspendContinuation5 extends ContinuationFrame {
    public long savedValue;
    public Object result;
    public int label;
    public final SettingsOption owner;

    public SuspendContinuation5(SettingsOption preferenceOption, ContinuationFrame continuation) {
        super(continuation);
        this.owner = preferenceOption;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(0L, 0L, this);
    }
}
