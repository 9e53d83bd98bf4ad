/*
 * Parcelable record of a code, version, label and timestamp. It is written as an object of four
 * numbered fields and is read back through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionedRecord
extends SafeParcelableBase {
    public static final Parcelable.Creator<VersionedRecord> CREATOR;
    public final int code;
    public final int version;
    public final String label;
    public final long timestamp;

    static {
        CREATOR = new VersionedRecordCreator(1);
    }

    public VersionedRecord(int n, int n2, long l, String string) {
        this.code = n;
        this.version = n2;
        this.label = string;
        this.timestamp = l;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The flags parameter is replaced by the value beginObject returns, which finishObject
        // takes to close the object.
        n = ParcelFieldWriter.beginObject(parcel, 20293);
        // Each primitive field writes a header with its field number and byte size: 4 for the two
        // ints and 8 for the long.
        ParcelFieldWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelFieldWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.version);
        ParcelFieldWriter.writeString(parcel, 3, this.label);
        ParcelFieldWriter.writeHeader(parcel, 4, 8);
        parcel.writeLong(this.timestamp);
        ParcelFieldWriter.finishObject(parcel, n);
    }
}
