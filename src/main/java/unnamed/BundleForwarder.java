/*
 * Implements BundleResultListener by passing each onResult call straight to the delegate listener.
 * The owner and callbacks given to the constructor are kept in fields, but onResult reads only the
 * delegate.
 */
package unnamed;

import android.os.Bundle;

public final class BundleForwarder implements BundleResultListener {
    public final ResultOwner owner;
    public final BundleResultListener delegate;
    public final ResultCallbacks callbacks;

    public BundleForwarder(ResultOwner owner, BundleResultListener delegate, ResultCallbacks callbacks) {
        this.owner = owner;
        this.delegate = delegate;
        this.callbacks = callbacks;
    }

    @Override
    public final void onResult(final Bundle selectedItem, String key) {
        this.delegate.onResult(selectedItem, key);
    }
}
