/*
 * Parcelable record of version, flags, label, url and count. writeToParcel writes these as one
 * length-framed object with numbered fields 1 to 5.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenInfo extends ParcelableDefaults {
    public static final Parcelable.Creator<TokenInfo> CREATOR = new IndexedParcelCreator(16);
    public final int version;
    public final int flags;
    public final String label;
    public final String url;
    public final int count;

    /**
     * Argument order differs from field order: label comes first and url last.
     */
    public TokenInfo(String label, int version, int flags, int count, String url) {
        super();
        this.version = version;
        this.flags = flags;
        this.label = label;
        this.url = url;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position must be kept until finishObject, which uses it to close the
        // object.
        int v1 = ContractInput.beginObject(parcel, 20293);
        // Each int field is preceded by a header giving its field number and a size of 4 bytes.
        ContractInput.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ContractInput.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.flags);
        // Strings go through writeString with their field number, which handles the header itself.
        ContractInput.writeString(parcel, 3, this.label);
        ContractInput.writeString(parcel, 4, this.url);
        ContractInput.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.count);
        ContractInput.finishObject(parcel, v1);
    }
}
