/*
 * Parcelable wrapper that writes one byte array as field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BytesParcelable extends ParcelableDefaults {
    public static final Parcelable.Creator<BytesParcelable> CREATOR;
    public final byte[] data;


    public BytesParcelable(byte[] byArray) {
        this.data = byArray;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The flags argument is not used afterwards, so n is reused to hold the header start that
        // endHeader needs.
        n = ContractInput.beginHeader(parcel, 20293);
        ContractInput.writeBytes(parcel, 2, this.data);
        ContractInput.endHeader(parcel, n);
    }

    static {
        CREATOR = new ParcelCreator(27);
    }
}
