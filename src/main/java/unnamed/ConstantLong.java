/*
 * A function with no arguments that returns the long it was built with, boxed as a Long on each
 * invoke.
 */
package unnamed;

public final class ConstantLong extends LambdaBase implements Function0 {
   public final long value;

    public ConstantLong(long value) {
        super(0);
        this.value = value;
    }


    @Override
    public final Object invoke() {
        return value;
    }
}
