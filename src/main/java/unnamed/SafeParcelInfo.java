/*
 * Parcelable record of version, type, label and size. It is written as one object in which type
 * has field id 1, label 2, size 3 and version 1000.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SafeParcelInfo> CREATOR = new ParcelCreator(8);
    public final int version;
    public final int type;
    public final String label;
    public final int size;

    /**
     * Arguments run version, type, size, label, which differs from the field declaration order.
     */
    public SafeParcelInfo(int version, int type, int size, String label) {
        this.version = version;
        this.type = type;
        this.label = label;
        this.size = size;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned position is handed to finishObjectHeader once every field is written, so
        // all field writes must stay between these two calls.
        int position = ContractInput.beginObjectHeader(dest, 20293);
        ContractInput.writeHeader(dest, 1, 4);
        dest.writeInt(this.type);
        ContractInput.writeString(dest, 2, this.label);
        ContractInput.writeHeader(dest, 3, 4);
        dest.writeInt(this.size);
        ContractInput.writeHeader(dest, 1000, 4);
        dest.writeInt(this.version);
        ContractInput.finishObjectHeader(dest, position);
    }
}
