/*
 * A Parcelable value made of an int major and short minor and revision values. Equality and the
 * hash code use all three fields. Its parcel form has three numbered fields, each written as an
 * int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class VersionTriple extends ParcelableDefaults {
    public static final Parcelable.Creator<VersionTriple> CREATOR = new ParcelableCreator(27);
    public final int major;
    public final short minor;
    public final short revision;

    public VersionTriple(int i, short s, short s2) {
        this.major = i;
        this.minor = s;
        this.revision = s2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof VersionTriple)) {
            return false;
        }
        VersionTriple versionTriple = (VersionTriple) obj;
        // Two triples are equal only when all three parts match.
        if (this.major == versionTriple.major && this.minor == versionTriple.minor && this.revision == versionTriple.revision) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is built from the boxed values, so equal triples always hash alike.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.major), Short.valueOf(this.minor), Short.valueOf(this.revision)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position is passed to finishObjectHeader so it can close the object.
        int beginObjectHeader = ContractInput.beginObjectHeader(parcel, 20293);
        // Each field gets a header with its id (1 to 3) and size 4. The shorts are widened to int,
        // so every field takes 4 bytes.
        ContractInput.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.major);
        ContractInput.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.minor);
        ContractInput.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.revision);
        ContractInput.finishObjectHeader(parcel, beginObjectHeader);
    }
}
