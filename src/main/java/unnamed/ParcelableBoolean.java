/*
 * Parcelable holding one boolean. writeToParcel opens an object frame, writes a header and the
 * flag, then closes the frame at its recorded start.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holding a single boolean.
 */
public final class ParcelableBoolean extends ParcelableDefaults {

    public static final Parcelable.Creator<ParcelableBoolean> CREATOR
            = new ParcelableCreator(20);

    public final boolean enabled;

    public ParcelableBoolean(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ContractInput.beginObject(parcel, 20293);
        ContractInput.writeHeader(parcel, 1, 4);
        // true is written as the int 1 and false as 0.
        parcel.writeInt(enabled ? 1 : 0);
        ContractInput.finishObject(parcel, start);
    }
}
