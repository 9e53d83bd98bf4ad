/*
 * Binder stub that answers transaction codes 1 and 2 with an empty success reply and rejects every
 * other code. Its two listener callbacks do nothing.
 */
package unnamed;

import android.os.Parcel;

public final class BinderStubImpl extends BinderStub implements RemoteAdListener {
    public BinderStubImpl(String str) {
        super(str);
    }

    @Override // unnamed.BinderStub
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Codes other than 1 and 2 return false and write no reply.
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            // Code 2 reads one int argument and ignores it, then checks that the parcel holds no
            // more data before the success reply is written.
            parcel.readInt();
            ParcelUtils.enforceNoData(parcel);
        }
        parcel2.writeNoException();
        return true;
    }

    @Override // unnamed.RemoteAdListener
    public final void notifyEvent() {
    }

    @Override // unnamed.RemoteAdListener
    public final void onTrimMemory(int i) {
    }
}
