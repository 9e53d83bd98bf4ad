/*
 * Parcelable pair of strings written as a header-framed object, with key as field 1 and value as
 * field 2; CREATOR reads it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringPair extends ParcelableDefaults {
    public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new ParcelCreator(24);
    public final String key;
    public final String value;
    
    public ParcelableStringPair(final String key, final String value) {
        super();
        this.key = key;
        this.value = value;
    }
    
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The header position returned here is needed to close the frame, so both fields must be
        // written between the begin and finish calls.
        final int header = ContractInput.beginObjectHeader(parcel, 20293);
        ContractInput.writeString(parcel, 1, this.key);
        ContractInput.writeString(parcel, 2, this.value);
        ContractInput.finishObjectHeader(parcel, header);
    }
}
