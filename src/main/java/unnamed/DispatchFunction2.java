/*
 * Function of one argument whose action depends on mode. Mode 0 adds the argument to a
 * MutableVector receiver. Any other mode runs a SuspendAction receiver with the argument as its
 * continuation.
 */
package unnamed;

public final class DispatchFunction2
extends BaseFunction
implements Function1 {
    public final int mode;

    public DispatchFunction2(int n, Object object, Class clazz, String string, String string2, int n2, int n3) {
        super(n, n2, clazz, object, string, string2);
        this.mode = n3;
    }

    @Override
    public final Object invoke(Object object) {
        Object unit = Unit.INSTANCE;
        Object receiver = this.receiver;
        switch (this.mode) {
            case 0: {
                ScrollCaptureCandidate candidate = (ScrollCaptureCandidate) object;
                ((MutableVector) receiver).add(candidate);
                return unit;
            }
            default: {
                Continuation continuation = (Continuation) object;
                Object t = ((SuspendAction) receiver).run(continuation);
                // The suspension marker must be returned unchanged so the calling coroutine
                // suspends; every other result collapses to Unit.
                if (t == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return t;
                }
                return unit;
            }
        }
    }
}
