/*
 * Flow collector that writes every emitted value into the target flow.
 */
package unnamed;

public final class TargetSetter implements ValueCollector
{
    public final int mode;
    public final MutableValueFlow target;

    public TargetSetter(MutableValueFlow targetFlow, int mode)
    {
        this.mode = mode;
        this.target = targetFlow;
    }

    @Override
    public final Object emit(Object value, SuspendContinuation continuation)
    {
        // Both mode values take the same path: the value is set on the target and the unit value
        // is returned at once, without suspending on the continuation.
        int mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        MutableValueFlow target = this.target;
        switch (mode)
        {
            case 0:
            {
                target.setValue(value);
                return unit;
            }
            default:
            {
                target.setValue(value);
                return unit;
            }
        }
    }
}
