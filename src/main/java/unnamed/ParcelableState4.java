/*
 * Parcelable base whose writeToParcel assumes the instance is a ParcelableValue, writing its
 * nested parcelable followed by its flag as 1 or 0; reading goes through the ParcelableCreator
 * held in CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableState4 implements Parcelable {

    public static final Parcelable.Creator<ParcelableState4> CREATOR = new ParcelableCreator(22);

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        ParcelableValue parcelableValue = (ParcelableValue) this;
        parcel.writeParcelable(parcelableValue.parcelable, 0);
        parcel.writeInt(parcelableValue.flag ? 1 : 0);
    }
}
