/*
 * Binder stub that turns an incoming ad-click transaction into a call to onFinished on the wrapped
 * OnCompletionListener, by way of flush.
 */
package unnamed;

import android.os.Parcel;

public final class AdClickListenerStub extends BinderStub implements RemoteCallback {
    public final OnCompletionListener listener;

    public AdClickListenerStub(OnCompletionListener onCompletionListener) {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
        this.listener = onCompletionListener;
    }

    @Override

    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Transaction code 1 is the only call this listener handles.
        if (i == 1) {
            flush();
            // Marks the reply as successful before reporting the call handled.
            parcel2.writeNoException();
            return true;
        }
        // Any other code returns false and leaves the reply parcel untouched.
        return false;
    }

    @Override

    public final void flush() {
        this.listener.onFinished();
    }
}
