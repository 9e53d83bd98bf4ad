/*
 * A Parcelable value that pairs a name with a ParcelableKey. It writes both as numbered fields
 * through SafeParcelWriter, and a shared creator rebuilds it from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableKeyInfo
        extends ParcelableDefaults {

    public static final Parcelable.Creator<ParcelableKeyInfo> CREATOR = new ParcelCreator(18);

    public final ParcelableKey key;
    public final String name;

    public ParcelableKeyInfo(String name, ParcelableKey key) {
        this.key = key;
        this.name = name;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value from the first call is handed back to the last, so fields 2 (key) and 3 (name)
        // are written between them.
        int header = SafeParcelWriter.v(parcel, 20293);
        SafeParcelWriter.n(parcel, 2, this.key, flags);
        SafeParcelWriter.o(parcel, 3, this.name);
        SafeParcelWriter.w(parcel, header);
    }
}
