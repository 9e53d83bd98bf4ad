/*
 * Wraps a one-argument function and a fixed int so it can run as a no-argument function that
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackAction implements Function0 {
    public final int argument;
    public final Function1 callback;
    // Selects which of the merged bodies runs
    public final int variant;

    public IntCallbackAction(Function1 unaryFunction, int i, int i2) {
        this.variant = i2;
        this.callback = unaryFunction;
        this.argument = i;
    }

    @Override
    public final Object invoke() {
        // Both branches pass the stored int to the callback and return Unit, so the variant value
        // does not change the outcome.
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
