/*
 * Parcelable holding extras, an ApiFeature array, an int mode and a nested state. They are written
 * as fields 1 to 4 between beginObject and endObject, and endObject takes back the position that
 * beginObject returned.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends ParcelableDefaults {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelableCreator(4);
    public int mode;
    public Bundle extras;
    public ApiFeature[] entries;
    public ParcelableState3 state;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ContractInput.beginObject(parcel, 20293);
        ContractInput.writeBundle(parcel, 1, this.extras);
        ContractInput.writeArray(parcel, 2, this.entries, flags);
        int mode = this.mode;
        // mode's field header is written by hand, and the raw writeInt must follow it directly.
        ContractInput.writeHeader(parcel, 3, 4);
        parcel.writeInt(mode);
        ContractInput.writeParcelable(parcel, 4, this.state, flags);
        ContractInput.endObject(parcel, start);
    }
}
