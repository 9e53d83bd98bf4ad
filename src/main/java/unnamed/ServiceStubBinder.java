/*
 * Receiving side of a Binder interface that delivers a single call, an int plus an optional
 * Bundle, to a ServiceCallback. attachInterface in the constructor lets a same-process
 * queryLocalInterface return this object directly.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceStubBinder extends Binder implements RemoteService {
    public static final int INITIAL_VALUE;
    public final ServiceCallback callback;

    static {
        INITIAL_VALUE = 0;
    }

    public ServiceStubBinder(ServiceCallback callback2) {
        this.callback = callback2;
        super();
        attachInterface(this, RemoteService.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String str = RemoteService.DESCRIPTOR;
        // Only codes from 1 to 0xFFFFFF, the user call range, check the descriptor; system codes
        // skip the check.
        if (1 <= code && code < 16777216) {
            data.enforceInterface(str);
        }
        // 1598968902 is IBinder.INTERFACE_TRANSACTION, which is answered with the descriptor
        // string.
        if (code != 1598968902) {
            // 16777215 is IBinder.LAST_CALL_TRANSACTION; it replies with no exception and the
            // value 1.
            if (code == 16777215) {
                reply.writeNoException();
                reply.writeInt(1);
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                int readInt = data.readInt();
                // readTypedObject yields null when the sender wrote no Bundle, and this code
                // writes nothing to reply.
                Bundle bundle = data.readTypedObject(Bundle.CREATOR);
                this.callback.onResult(readInt, bundle);
                return true;
            }
        } else {
            reply.writeString(str);
            return true;
        }
    }
}
