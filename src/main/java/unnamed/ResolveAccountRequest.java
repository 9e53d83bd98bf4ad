/*
 * Parcelable request holding a version, an account-accessor binder, a ConnectionResult and two
 * flags. It is written in the safe-parcel format with numbered fields. Equality looks only at the
 * ConnectionResult and at each side's binder converted into an account-accessor interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResolveAccountRequest extends ParcelableDefaults {
    /**
     * Parcelable needs this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new ResolveAccountRequestCreator(3);
    public final IBinder accountAccessorBinder;
    public final ConnectionResult account;
    public final int version;
    public final boolean saveDefaultAccount;
    public final boolean fromCrossClient;

    public ResolveAccountRequest(int version, IBinder iBinder, ConnectionResult connectionResult, boolean saveDefaultAccount, boolean fromCrossClient) {
        this.version = version;
        this.accountAccessorBinder = iBinder;
        this.account = connectionResult;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClient = fromCrossClient;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal; null or any other type is not.
        if (obj != null) {
            if (this != obj) {
                if (obj instanceof ResolveAccountRequest) {
                    ResolveAccountRequest resolveAccountRequest = (ResolveAccountRequest) obj;
                    // The version and both flags take no part in equality.
                    if (this.account.equals(resolveAccountRequest.account)) {
                        Object obj2;
                        Object obj3;
                        boolean z;
                        // Converts the binder into an interface: a local AccountAccessor when
                        // queryLocalInterface finds one in this process, otherwise a new proxy. A
                        // null binder becomes null.
                        IBinder iBinder = this.accountAccessorBinder;
                        if (iBinder == null) {
                            obj2 = null;
                        } else {
                            int stubMarker = AccountAccessorStub.marker;
                            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (queryLocalInterface instanceof AccountAccessor) {
                                obj2 = (AccountAccessor) queryLocalInterface;
                            } else {
                                obj2 = new AccessorInterfaceProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 3);
                            }
                        }
                        IBinder iBinder2 = resolveAccountRequest.accountAccessorBinder;
                        if (iBinder2 == null) {
                            obj3 = null;
                        } else {
                            int stubMarker2 = AccountAccessorStub.marker;
                            IInterface queryLocalInterface2 = iBinder2.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (queryLocalInterface2 instanceof AccountAccessor) {
                                obj3 = (AccountAccessor) queryLocalInterface2;
                            } else {
                                obj3 = new AccessorInterfaceProxy(iBinder2, "com.google.android.gms.common.internal.IAccountAccessor", 3);
                            }
                        }
                        // Strings.equal compares the two converted interfaces.
                        if (Strings.equal(obj2, obj3)) {
                            z = true;
                        } else {
                            z = false;
                        }
                        return z;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Opens the object header and keeps its start position, which finishObjectHeader later
        // uses to fill in the total length.
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // Each int field gets a header with field id and size 4, followed by the value. Field ids
        // 1 to 5 and their order define the layout.
        SafeParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        SafeParcelWriter.writeBinder(parcel, 2, this.accountAccessorBinder);
        SafeParcelWriter.writeParcelable(parcel, 3, this.account, flags);
        SafeParcelWriter.writeHeader(parcel, 4, 4);
        // Booleans are written as the ints 1 or 0.
        parcel.writeInt(this.saveDefaultAccount ? 1 : 0);
        SafeParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.fromCrossClient ? 1 : 0);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
