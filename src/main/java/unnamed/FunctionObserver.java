package unnamed;

/**
 * Adapts a kotlin.jvm.functions.Function1 to an observer. Equality and hash depend only on the wrapped function;
 * kind has no effect.
 */
public final class FunctionObserver implements androidx.lifecycle.Observer, kotlin.jvm.internal.FunctionAdapter {
    public final int kind;

    public final kotlin.jvm.functions.Function1 function;

    public FunctionObserver(kotlin.jvm.functions.Function1 unaryFunction, int i) {
        this.kind = i;
        this.function = unaryFunction;
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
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
                // Any observer that also provides a function compares equal when its function
                // matches this one.
                if (obj instanceof androidx.lifecycle.Observer && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    result = function.equals(((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return result;
            default:
                if (obj instanceof androidx.lifecycle.Observer && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    result = function.equals(((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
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
