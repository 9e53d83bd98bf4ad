/*
 * Carries a user's last sign-in and creation timestamps, read from JSON or written to a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserMetadata implements ParcelablePayload {
    public static final Parcelable.Creator<UserMetadata> CREATOR = new ParcelableCreator(3);
    public final long lastSignInTimestamp;
    public final long creationTimestamp;

    public UserMetadata(long j, long j2) {
        this.lastSignInTimestamp = j;
        this.creationTimestamp = j2;
    }

    public static UserMetadata fromJson(JSONObject jSONObject) {
        // Returns null both for a null object and when either key cannot be read as a long, so
        // callers cannot tell these cases apart.
        if (jSONObject == null) {
            return null;
        }
        try {
            return new UserMetadata(jSONObject.getLong("lastSignInTimestamp"), jSONObject.getLong("creationTimestamp"));
        } catch (JSONException e) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // beginHeader returns a position that finishHeader later uses to close the header. The
        // fields go out as ids 1 and 2, last sign-in first, matching the constructor's argument
        // order.
        int beginHeader = ContractInput.beginHeader(parcel, 20293);
        ContractInput.writeFieldHeader(parcel, 1, 8);
        parcel.writeLong(this.lastSignInTimestamp);
        ContractInput.writeFieldHeader(parcel, 2, 8);
        parcel.writeLong(this.creationTimestamp);
        ContractInput.finishHeader(parcel, beginHeader);
    }
}
