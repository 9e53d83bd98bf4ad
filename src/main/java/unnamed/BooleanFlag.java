/*
 * Parcelable wrapper around one boolean, with value-based equality and safe-parcel serialization
 * of that boolean as field 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanFlag extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BooleanFlag> CREATOR = new BooleanFlagCreator(10);
    public final boolean value;

    public BooleanFlag(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanFlag)) {
            return false;
        }
        return this.value == ((BooleanFlag) obj).value;
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array holding the boxed value, so equal flags always produce equal
        // hashes, consistent with equals.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.value)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes field id 1 with a 4-byte payload, which is the int 1 for true or 0 for false.
        // finishHeader then closes the header that beginHeader opened.
        int beginHeader = SafeParcelWriter.beginHeader(parcel, 20293);
        SafeParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.value ? 1 : 0);
        SafeParcelWriter.finishHeader(parcel, beginHeader);
    }
}
