/*
 * Adapts a UnaryFunction to ValueObserver, so each onChanged value is handed to invoke, and
 * exposes that function through Provider4.get. Equality and the hash code come from the wrapped
 * function alone. Two wrappers around equal functions are therefore equal whatever their kind, and
 * both switch branches give the same result.
 */
package unnamed;

public final class FunctionObserver implements ValueObserver, Provider4 {
    public final int kind;

    public final UnaryFunction function;

    public FunctionObserver(UnaryFunction unaryFunction, int i) {
        this.kind = i;
        this.function = unaryFunction;
    }

    @Override
    public final ListenerBase get() {
        int i = this.kind;
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        int i = this.kind;
        boolean result = false;
        switch (i) {
            case 0:
                // Any object that is both a ValueObserver and a Provider4 is compared by the
                // function its get returns, not by its class.
                if (obj instanceof ValueObserver && (obj instanceof Provider4)) {
                    result = function.equals(((Provider4) obj).get());
                }
                return result;
            default:
                if (obj instanceof ValueObserver && (obj instanceof Provider4)) {
                    result = function.equals(((Provider4) obj).get());
                }
                return result;
        }
    }

    @Override
    public final int hashCode() {
        int i = this.kind;
        switch (i) {
            case 0:
                return function.hashCode();
            default:
                return function.hashCode();
        }
    }
}
