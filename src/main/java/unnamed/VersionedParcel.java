/*
 * Parcelable carrying a version code, a type and an optional byte payload. The constructor copies
 * the payload, and writeToParcel writes the three values as numbered fields inside an object
 * header that is closed at the end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class VersionedParcel extends ParcelableDefaults {
    public static final Parcelable.Creator<VersionedParcel> CREATOR = new IndexedCreator(17);
    public final int type;
    public final int versionCode;
    public final byte[] payload;

    public VersionedParcel(byte[] bytes, int i, int i2) {
        this.versionCode = i;
        // Copies the array so later changes by the caller do not reach the stored payload; a null
        // payload stays null.
        this.payload = bytes == null ? bytes : Arrays.copyOf(bytes, bytes.length);
        this.type = i2;
    }

    public VersionedParcel() {
        // Default instance: version 1, type 1, no payload.
        this(null, 1, 1);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned by beginObjectHeader must be passed to finishObjectHeader so the
        // object's size can be written back after the fields.
        int v = ContractInput.beginObjectHeader(parcel, 20293);
        // Each int field is preceded by a header carrying its field number, here 1 for the version
        // and 3 for the type, with 4 as the length of one int.
        ContractInput.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ContractInput.writeByteArray(parcel, 2, this.payload);
        ContractInput.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.type);
        ContractInput.finishObjectHeader(parcel, v);
    }
}
