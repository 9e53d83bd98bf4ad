/*
 * Binder stub for ILiteSdkInfo. asInterface returns the local implementation when the binder has
 * one and otherwise wraps the binder in a proxy. dispatchTransaction answers transaction codes 1
 * and 2 from the abstract getters.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class LiteSdkInfoStub extends BinderStub implements ILiteSdkInfo {
    public static ILiteSdkInfo asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
        if (queryLocalInterface instanceof ILiteSdkInfo) {
            return (ILiteSdkInfo) queryLocalInterface;
        }
        return new LiteSdkInfoProxy(iBinder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo", 7);
    }

    public LiteSdkInfoStub(String str) {
        super(str);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Code 1 writes the LiteSdkVersion as a parcelable, and code 2 writes the adapter creator
        // as a strong interface. Both write the no-exception header first. Any other code returns
        // false and is left unhandled.
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            AdapterCreator adapterCreator = getAdapterCreator();
            parcel2.writeNoException();
            ParcelWriter.writeStrongInterface(parcel2, adapterCreator);
            return true;
        }
        LiteSdkVersion liteSdkVersion = getLiteSdkVersion();
        parcel2.writeNoException();
        ParcelWriter.writeParcelable(parcel2, liteSdkVersion);
        return true;
    }
}
