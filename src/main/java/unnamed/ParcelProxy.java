/*
 * Calls a remote binder interface. Each method takes a parcel from the base class and sends it
 * with a fixed transaction code: setListener 1, stop 2, start 3, release 4, reset 5.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ParcelProxy extends BinderProxyBase implements AdCallback {
    public ParcelProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

    @Override
    public final void stop() {
        this.transact(this.obtainParcel(), 2);
    }

    @Override
    public final void setListener(AdErrorParcel errorParcel) {
        Parcel parcel = this.obtainParcel();
        // Only this call adds a payload, written after whatever obtainParcel has already put in.
        ParcelUtils.writeParcelable(parcel, errorParcel);
        this.transact(parcel, 1);
    }

    @Override
    public final void start() {
        this.transact(this.obtainParcel(), 3);
    }

    @Override
    public final void release() {
        this.transact(this.obtainParcel(), 4);
    }

    @Override
    public final void reset() {
        this.transact(this.obtainParcel(), 5);
    }
}
