/*
 * Immutable result of deleting a region: its id, version and whether it was removed. Equality and
 * hashing use all three fields.
 */
package unnamed;

import java.util.Objects;

public final class DeleteRegionResponse {
    public final String regionId;
    public final int regionVersion;
    public final boolean removed;

    public DeleteRegionResponse(int regionVersion, String regionId, boolean removed) {
        // Rejecting a null id up front lets hashCode call regionId.hashCode() without a null
        // check.
        Objects.requireNonNull(regionId);
        this.regionId = regionId;
        this.regionVersion = regionVersion;
        this.removed = removed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also returns false for null, so no separate null test is needed.
        if (!(o instanceof DeleteRegionResponse)) return false;

        DeleteRegionResponse other = (DeleteRegionResponse) o;

        if (!ObjectUtils.areEqual(this.regionId, other.regionId)) return false;
        if (this.regionVersion != other.regionVersion) return false;
        return this.removed == other.removed;
    }

    @Override
    public int hashCode() {
        int result = regionId.hashCode();
        result = 31 * result + this.regionVersion;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return 31 * result + (this.removed ? 1231 : 1237);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DeleteRegionResponse(regionId=")
                .append(regionId)
                .append(", regionVersion=")
                .append(regionVersion)
                .append(", removed=")
                .append(removed)
                .append(")");
        return sb.toString();
    }
}
