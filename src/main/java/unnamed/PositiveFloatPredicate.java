/*
 * Suspend lambda that tests whether a float is greater than zero. invoke unboxes the number, and
 * create builds a fresh instance that holds it in F$0. invokeSuspend checks the resume value for
 * failure, then returns the comparison.
 */
package unnamed;

public final class PositiveFloatPredicate extends SuspendBlock implements BinaryFunction {
    public float F$0;

    public PositiveFloatPredicate(int arity, SuspendContinuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float floatValue = ((Number) obj).floatValue();
        SuspendContinuation continuation = (SuspendContinuation) obj2;
        return ((PositiveFloatPredicate) create(Float.valueOf(floatValue), continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        PositiveFloatPredicate positiveFloatPredicate = new PositiveFloatPredicate(2, continuation);
        positiveFloatPredicate.F$0 = ((Number) obj).floatValue();
        return positiveFloatPredicate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        // Zero, negative values and NaN all give false, while 0.5f gives true.
        return this.F$0 > 0.0f;
    }
}
