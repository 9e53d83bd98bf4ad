/*
 * Holds a name and a Bundle of extras and writes them to a Parcel. The write opens an object
 * header, writes the string as field 1 and the bundle as field 2, then closes the header.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableExtras extends ParcelableDefaults {
    public static final Parcelable.Creator<ParcelableExtras> CREATOR = new ParcelCreator(7);
    public final String name;
    public final Bundle extras;

    public ParcelableExtras(final Bundle extras, final String name) {
        this.name = name;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int header = ContractInput.beginObjectHeader(parcel, 20293);
        ContractInput.writeString(parcel, 1, this.name);
        ContractInput.writeBundle(parcel, 2, this.extras);
        // Takes the position returned by beginObjectHeader, so these two calls must bracket all
        // field writes.
        ContractInput.finishObjectHeader(parcel, header);
    }
}
