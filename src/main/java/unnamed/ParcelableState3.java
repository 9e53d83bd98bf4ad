/*
 * Immutable parcelable state. writeToParcel writes six numbered fields inside one header block:
 * the state object, two booleans written as 0/1 ints, an id array, a count and a second id array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState3 extends ParcelableDefaults {
    public static final Parcelable.Creator<ParcelableState3> CREATOR = new ParcelableCreator(7);
    public final int count;
    public final boolean enabled;
    public final int[] extraIds;
    public final int[] ids;
    public final StateEnum state;
    public final boolean selected;

    public ParcelableState3(StateEnum state, boolean selected, boolean enabled, int[] ids, int count, int[] extraIds) {
        this.state = state;
        this.selected = selected;
        this.enabled = enabled;
        this.ids = ids;
        this.count = count;
        this.extraIds = extraIds;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here must go to finishHeader after the last field, which closes the
        // block opened here.
        int beginHeader = ContractInput.beginHeader(parcel, 20293);
        ContractInput.writeParcelable(parcel, 1, this.state, i);
        // Field numbers run 1 to 6 in the order of the constructor arguments. The 4 given with
        // each int field matches the four bytes of the int written right after it.
        ContractInput.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.selected ? 1 : 0);
        ContractInput.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ContractInput.writeIntArray(parcel, 4, this.ids);
        ContractInput.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.count);
        ContractInput.writeIntArray(parcel, 6, this.extraIds);
        ContractInput.finishHeader(parcel, beginHeader);
    }
}
