/*
 * Chains an asynchronous step: apply asks a Transformer for a follow-up task, and setResult makes
 * this future follow that task through setFuture.
 */
package unnamed;

import java.io.IOException;

public final class AsyncTransformFuture extends AbstractTransformFuture {
    public AsyncTransformFuture(ListenableTask listenableTask, Object dispatcher) {
        super(listenableTask, dispatcher);
    }

    @Override
    public final Object apply(Object loading, Object function) throws IOException, CheckedTransformException, TransformError {
        ListenableTask applyResult = ((Transformer) loading).apply(function);
        // A null return is rejected here with a message naming the function, before it can reach
        // setResult.
        Preconditions4.checkNotNull(applyResult, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", (Object) loading);
        return applyResult;
    }

    @Override
    public final void setResult(Object taskInternal) {
        setFuture((ListenableTask) taskInternal);
    }
}
