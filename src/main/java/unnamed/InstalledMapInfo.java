/*
 * Immutable value record for an installed map region: id, version, size in bytes, install time and
 * checksum. It provides field-by-field equality, a matching hash and a readable toString.
 */
package unnamed;

public final class InstalledMapInfo {
    public final String regionId;
    public final int regionVersion;
    public final long sizeBytes;
    public final long installedAt;
    public final String checksum;

    /**
     * Argument order differs from field order: the int and the two longs come first and the two
     * strings last, so both strings must be passed in the right slots.
     */
    public InstalledMapInfo(int regionVersion, long sizeBytes, long installedAt, String regionId, String checksum) {
        this.regionId = regionId;
        this.regionVersion = regionVersion;
        this.sizeBytes = sizeBytes;
        this.installedAt = installedAt;
        this.checksum = checksum;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InstalledMapInfo) {
                InstalledMapInfo that = (InstalledMapInfo) other;
                // The regionId and checksum are compared with equals, so they are assumed to be
                // non-null.
                return this.regionId.equals(that.regionId) && this.regionVersion == that.regionVersion
                        && this.sizeBytes == that.sizeBytes && this.installedAt == that.installedAt
                        && this.checksum.equals(that.checksum);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 chain. Each long is folded by XORing its high and low
        // halves; for example, sizeBytes = 2^32 + 5 gives (2^32 + 5) ^ 1 = 2^32 + 4, which casts
        // to the int 4.
        int hashCode = (this.regionId.hashCode() * 31 + this.regionVersion) * 31;
        return this.checksum.hashCode() +
                ((hashCode + (int) (this.sizeBytes ^ (this.sizeBytes >>> 32))) * 31 + (int) (this.installedAt ^ (this.installedAt >>> 32))) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InstalledMapInfo(regionId=");
        sb.append(this.regionId);
        sb.append(", regionVersion=");
        sb.append(this.regionVersion);
        sb.append(", sizeBytes=");
        sb.append(this.sizeBytes);
        // The helpers receive the installedAt label and value, the checksum label, then the
        // checksum and the closing parenthesis.
        PreferenceWriter.appendField(sb, ", installedAt=", this.installedAt, ", checksum=");
        return LogHelper.finishString(sb, this.checksum, ")");
    }
}
