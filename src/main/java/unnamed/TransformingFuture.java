/*
 * A FutureBase whose transform applies a StoreSource to the input value and whose onValue
 * completes the future with the result.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class TransformingFuture extends FutureBase {
    public TransformingFuture(ListenableFuture listenableFuture, Object obj) {
        super(listenableFuture, obj);
    }

    @Override
    public final void onValue(Object obj) {
        complete(obj);
    }

    @Override
    public final Object applyTransform(Object obj, Object obj2) {
        // The function must be a StoreSource; any other type fails with a ClassCastException.
        return ((StoreSource) obj).apply(obj2);
    }
}
