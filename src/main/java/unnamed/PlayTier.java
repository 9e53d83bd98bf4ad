/*
 * Value type for a tier read from the JSON keys "code" and "name", compared and hashed on both
 * fields together and printed as PlayTier(code=…, name=…).
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class PlayTier {

    @SerializedName("code")
    private final String code = null;

    @SerializedName("name")
    private final String name = null;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayTier)) {
            return false;
        }
        PlayTier otherTier = (PlayTier) other;
        return ObjectsUtil.equal(this.code, otherTier.code) &&
                ObjectsUtil.equal(this.name, otherTier.name);
    }

    @Override
    public final int hashCode() {
        // A null field contributes 0; the code hash is scaled by 31 before the name hash is added,
        // so swapping code and name usually changes the hash.
        int code = this.code == null ? 0 : this.code.hashCode();
        int name = this.name == null ? 0 : this.name.hashCode();
        return code * 31 + name;
    }

    @Override
    public final String toString() {
        String code = this.code;
        String name = this.name;
        return Hashing.join("PlayTier(code=", code, ", name=", name, ")");
    }
}
