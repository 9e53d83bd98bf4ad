/*
 * Parcelable wrapper around one Bundle, which is written as field 1 inside a header block.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleHolder extends ParcelableDefaults {
    public static final Parcelable.Creator<BundleHolder> CREATOR = new ParcelableCreator(12);
    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // finishHeader needs the start offset returned here to close the block.
        int headerStart = ContractInput.beginHeader(parcel, 20293);
        ContractInput.writeBundle(parcel, 1, this.bundle);
        ContractInput.finishHeader(parcel, headerStart);
    }
}
