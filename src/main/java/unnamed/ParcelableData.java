/*
 * A Parcelable with no fields: writeToParcel passes ContractInput.v's returned position straight
 * to ContractInput.w, and CREATOR is IndexedCreator(14).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableData extends ParcelableDefaults {
    public static final Parcelable.Creator<ParcelableData> CREATOR = new IndexedCreator(14);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        int headerPosition = ContractInput.v(parcel, 20293);
        ContractInput.w(parcel, headerPosition);
    }
}
