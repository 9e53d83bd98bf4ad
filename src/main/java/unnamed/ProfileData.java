/*
 * Immutable Parcelable value holding an id, optional text fields, an image Uri and a PayloadData.
 * equals and hashCode use the same nine fields, so equal objects hash alike. writeToParcel emits
 * them as numbered fields 1 through 9 inside one object header, and CREATOR is an IndexedCreator
 * with selector 12.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ProfileData
extends ParcelableDefaults {
    public static final Parcelable.Creator<ProfileData> CREATOR = new IndexedCreator(12);
    public final String id;
    public final String title;
    public final String subtitle;
    public final String description;
    public final Uri imageUri;
    public final String secondaryId;
    public final String token;
    public final String label;
    public final PayloadData payload;

    public ProfileData(String id, String title, String subtitle, String description, Uri imageUri, String secondaryId, String token, String label, PayloadData payload) {
        // Only id goes through Preconditions4.checkValue, before any field is set; the other eight
        // are stored unchecked.
        Preconditions4.checkValue(id);
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.imageUri = imageUri;
        this.secondaryId = secondaryId;
        this.token = token;
        this.label = label;
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false; the class is final, so no
        // subclass can break symmetry.
        if (!(object instanceof ProfileData)) {
            return false;
        }
        ProfileData other = (ProfileData)object;
        // Fields are compared in declaration order and the chain stops at the first mismatch.
        return Strings.equal(this.id, other.id) && Strings.equal(this.title, other.title) && Strings.equal(this.subtitle, other.subtitle) && Strings.equal(this.description, other.description) && Strings.equal(this.imageUri, other.imageUri) && Strings.equal(this.secondaryId, other.secondaryId) && Strings.equal(this.token, other.token) && Strings.equal(this.label, other.label) && Strings.equal(this.payload, other.payload);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode counts null elements as 0, so null optional fields still give a stable
        // hash.
        return Arrays.hashCode(new Object[]{this.id, this.title, this.subtitle, this.description, this.imageUri, this.secondaryId, this.token, this.label, this.payload});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned by beginObjectHeader is needed by finishObjectHeader after the
        // last field, so the two calls must bracket every field write.
        int header = ContractInput.beginObjectHeader(parcel, 20293);
        ContractInput.writeString(parcel, 1, this.id);
        ContractInput.writeString(parcel, 2, this.title);
        ContractInput.writeString(parcel, 3, this.subtitle);
        ContractInput.writeString(parcel, 4, this.description);
        // Parcelable fields pass the caller's flags on to their own writing.
        ContractInput.writeParcelable(parcel, 5, this.imageUri, flags);
        ContractInput.writeString(parcel, 6, this.secondaryId);
        ContractInput.writeString(parcel, 7, this.token);
        ContractInput.writeString(parcel, 8, this.label);
        ContractInput.writeParcelable(parcel, 9, this.payload, flags);
        ContractInput.finishObjectHeader(parcel, header);
    }
}
