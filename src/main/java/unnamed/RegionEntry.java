/*
 * Immutable value holding a region's id, version, size in bytes, checksum and optional completion
 * time. Equality, hashing and the text form all cover all five fields.
 */
package unnamed;

public final class RegionEntry {
   /*
   *   String regionId
   *   int version
   *   long sizeBytes
   *   String checksum
   *   Long completedAt
   * */






    public  RegionEntry(String regionId, int version, long sizeBytes, String checksum, Long completedAt) {
        this.regionId = regionId;
        this.version = version;
        this.sizeBytes = sizeBytes;
        this.checksum = checksum;
        this.completedAt = completedAt;
    }



    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            boolean result;
            if (other instanceof RegionEntry) {
                RegionEntry entry = (RegionEntry)other;
                // regionId is compared with equals, so it must not be null. checksum and
                // completedAt are compared null-safely: two entries with null in both fields are
                // equal when the other fields match.
                if (this.regionId.equals(entry.regionId) && this.version == entry.version && this.sizeBytes == entry.sizeBytes && kotlin.jvm.internal.Intrinsics.areEqual(this.checksum, entry.checksum) && kotlin.jvm.internal.Intrinsics.areEqual(this.completedAt, entry.completedAt)) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                 result = false;
            }

            return result;
        }
    }
    public final String regionId;

    @Override
    public int hashCode() {
        // Throws NullPointerException when regionId is null, like equals does.
        int result = this.regionId.hashCode();
        // Each field is folded in with a factor of 31, and the long is reduced by XOR of its high
        // and low halves. Example: sizeBytes 4294967297 (2^32 + 1) gives 0x100000001 ^ 1 =
        // 0x100000000, which is 0 as an int.
        result = (result * 31 + this.version) * 31 + (int)(this.sizeBytes ^ this.sizeBytes >>> 32);
        String checksum = this.checksum;
        Long completedAt = this.completedAt;
        // A null checksum or completedAt contributes 0. This keeps hashCode consistent with the
        // null-safe comparison in equals.
        return (result * 31 + (checksum == null ? 0 : checksum.hashCode())) * 31 + (completedAt != null ? completedAt.hashCode() : 0);
    }

    @Override
    public String toString() {
        String regionId = this.regionId;
        int version = this.version;
        long sizeBytes = this.sizeBytes;
        String checksum = this.checksum;
        Long completedAt = this.completedAt;
        StringBuilder builder = new StringBuilder();
        builder.append("RegionEntry(regionId=");
        builder.append(regionId);
        builder.append(", version=");
        builder.append(version);
        builder.append(", sizeBytes=");
        builder.append(sizeBytes);
        builder.append(", checksum=");
        builder.append(checksum);
        builder.append(", completedAt=");
        builder.append(completedAt);
        builder.append(")");
        return builder.toString();
    }

    public final int version;

    public final long sizeBytes;

    public final String checksum;

    /**
     * Boxed Long, so it may be null; equals, hashCode and toString each handle that.
     */
    public final Long completedAt;
}
