/*
 * A Parcelable with no fields of its own; its parcel form is an empty object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyParcelable extends ParcelableDefaults {
    public static final Parcelable.Creator<EmptyParcelable> CREATOR = new ParcelableCreator(6);

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header is opened and closed at once, so the object it writes carries no fields.
        ContractInput.finishObjectHeader(parcel, ContractInput.beginObjectHeader(parcel, 20293));
    }
}
