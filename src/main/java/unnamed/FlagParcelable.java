/*
 * Wraps one boolean so it can travel through an Android Parcel, and equal flags give equal objects
 * and hashes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FlagParcelable extends f3 {
    public static final Parcelable.Creator<FlagParcelable> CREATOR = new om9(29);
    public final boolean flag;

    public FlagParcelable(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof FlagParcelable) {
            return this.flag == ((FlagParcelable) object).flag;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boxes the flag into a one-element array, so true and false each hash to one fixed value.
        return Arrays.hashCode(new Object[]{this.flag});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned here is passed to the closing call after the flag is written, so
        // these calls must bracket the write.
        int header = s6.v(dest, 20293);
        s6.t(dest, 1, 4);
        dest.writeInt(this.flag ? 1 : 0);
        s6.w(dest, header);
    }
}
