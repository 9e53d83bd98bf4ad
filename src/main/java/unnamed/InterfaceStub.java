/*
 * Base for a Binder that is its own IInterface: it registers itself under the given descriptor and
 * sends each incoming transaction to the abstract three-argument onTransact after checking the
 * interface token.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceStub extends Binder implements IInterface {
    public InterfaceStub(final String s) {
        attachInterface(this, s);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
        // Codes above 16777215 go to Binder's own handling first and reach the subclass,
        // unchecked, only if it does not consume them; lower codes must carry this stub's
        // descriptor, or enforceInterface throws.
        if (n > 16777215) {
            if (super.onTransact(n, parcel, parcel2, n2)) {
                return true;
            }
        }
        else {
            parcel.enforceInterface(this.getInterfaceDescriptor());
        }
        return this.onTransact(n, parcel, parcel2);
    }

    public abstract boolean onTransact(final int p0, final Parcel p1, final Parcel p2);
}
