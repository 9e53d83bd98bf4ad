/*
 * Immutable pair of a snapshot blob and a snapshot result, with equality based on identity.
 */
package unnamed;

public final class SnapshotBlobAndResult {
    public final wfd snapshotBlob;
    public final r06 snapshotResult;

    public SnapshotBlobAndResult(wfd snapshotBlob, r06 snapshotResult) {
        this.snapshotBlob = snapshotBlob;
        this.snapshotResult = snapshotResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SnapshotBlobAndResult) {
            SnapshotBlobAndResult other = (SnapshotBlobAndResult) obj;
            wfd otherBlob = other.snapshotBlob;
            wfd blob = this.snapshotBlob;
            // Both fields compare by reference, not by equals. The blob may be null on both sides,
            // while two distinct but equal results make the pairs unequal.
            if (blob == null ? otherBlob == null : blob == otherBlob) {
                return this.snapshotResult == other.snapshotResult;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        wfd blob = this.snapshotBlob;
        // A null blob counts as hash 0, and the multiplication wraps on int overflow;
        // snapshotResult must be non-null here and in toString.
        int h = ((blob == null ? 0 : blob.hashCode()) ^ 1000003) * 1000003;
        return this.snapshotResult.hashCode() ^ h;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.snapshotBlob);
        String resultText = this.snapshotResult.toString();
        // 52 is the length of the two fixed labels, 35 plus 17, and the extra 1 covers the closing
        // brace.
        int length = valueOf.length() + 52 + resultText.length();
        StringBuilder sb = new StringBuilder(length + 1);
        StringBuilders.appendAll(sb, "SnapshotBlobAndResult{snapshotBlob=", valueOf, ", snapshotResult=", resultText);
        sb.append("}");
        return sb.toString();
    }
}
