/*
 * Parcelable wrapper for one boolean: writeToParcel frames it as an object with a single field 1
 * whose value is written as the int 1 or 0, and CREATOR reads it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanParcelable2 extends SafeParcelBase {
    public static final Parcelable.Creator<BooleanParcelable2> CREATOR = new IndexedParcelCreator(8);

    public final boolean enabled;

    public BooleanParcelable2(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The getClass call dereferences parcel, so a null parcel fails here before anything is
        // written.
        parcel.getClass();
        int v = ContractInput.beginObject(parcel, 20293);
        ContractInput.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        // v is the position returned by beginObject, and finishObject needs it to close the same
        // object.
        ContractInput.finishObject(parcel, v);
    }
}
