/*
 * Carries a boolean flag and a list as immutable fields. They are written to a Parcel as numbered
 * fields framed by ContractInput, and CREATOR handles the reverse direction.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableItemList extends ParcelableDefaults {
    public static final Parcelable.Creator<ParcelableItemList> CREATOR = new ParcelCreator(12);
    public final boolean enabled;
    public final List items;

    public ParcelableItemList(List items, boolean enabled) {
        this.enabled = enabled;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The handle returned here must be passed to finishObjectHeader after every field is
        // written.
        int l = ContractInput.beginObjectHeader(parcel, 20293);
        // Field 2 declares a 4-byte payload, which the next line fills with the flag as 1 or 0.
        ContractInput.writeHeader(parcel, 2, 4);
        parcel.writeInt(enabled ? 1 : 0);
        ContractInput.writeList(parcel, 3, items);
        ContractInput.finishObjectHeader(parcel, l);
    }
}
