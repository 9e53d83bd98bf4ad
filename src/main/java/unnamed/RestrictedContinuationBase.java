/*
 * Base continuation that accepts only a null parent or one whose context is
 * CoroutineDispatchers.EMPTY, and always reports EMPTY as its own context.
 */
package unnamed;

public abstract class RestrictedContinuationBase extends BaseContinuation {
    public RestrictedContinuationBase(Continuation2 x) {
        super(x);
        if (x != null && x.getContext() != CoroutineDispatchers.EMPTY) {
            Preconditions3.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
            throw null;
        }
    }

    @Override
    public final ChannelSink getContext() {
        return CoroutineDispatchers.EMPTY;
    }
}
