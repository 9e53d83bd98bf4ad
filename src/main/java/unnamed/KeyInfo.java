/*
 * An immutable record of a key's status, id, type and prefix, with equality and hashing over all
 * four fields.
 */
package unnamed;

import j$.util.Objects;

public final class KeyInfo {

    public final String keyType;

    public final Status2 status;

    public final int keyId;

    public final String keyPrefix;

    public KeyInfo(Status2 status2, int i, String str, String str2) {
        this.status = status2;
        this.keyId = i;
        this.keyType = str;
        this.keyPrefix = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof KeyInfo) {
            KeyInfo keysInfo2 = (KeyInfo) obj;
            // Status is compared by identity, while keyType and keyPrefix use this object's
            // equals. Both strings must therefore be non-null on the receiver.
            if (this.status == keysInfo2.status && this.keyId == keysInfo2.keyId && this.keyType.equals(keysInfo2.keyType) && this.keyPrefix.equals(keysInfo2.keyPrefix)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects give equal hashes.
        return Objects.hash(new Object[]{this.status, Integer.valueOf(this.keyId), this.keyType, this.keyPrefix});
    }

    @Override
    public final String toString() {
        return StringFormat.appendAndBuild(new StringBuilder("(status=").append(this.status).append(", keyId=").append(this.keyId)
                .append(", keyType='"), this.keyType, "', keyPrefix='", this.keyPrefix, "')");
    }
}
