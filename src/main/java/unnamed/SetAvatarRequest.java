/*
 * Gson request body holding one avatar id, serialized under the JSON key avatar_id. Equality
 * compares only that id, and hashCode returns the id itself, which keeps the two consistent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class SetAvatarRequest {
    @SerializedName("avatar_id")
    private final int avatarId;

    public SetAvatarRequest(int avatarId) {
        this.avatarId = avatarId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SetAvatarRequest)) {
                return false;
            }
            return this.avatarId == ((SetAvatarRequest) obj).avatarId;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "GamSetAvatarRequest(avatarId=" + this.avatarId + ")";
    }

    @Override
    public final int hashCode() {
        return this.avatarId;
    }
}
