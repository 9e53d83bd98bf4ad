/*
 * Frame with id "PRIV" that carries an owner string and a byte payload. Equality compares the
 * owner and the payload contents, and hashCode combines the same two values.
 */
package unnamed;

import java.util.Arrays;

public final class PrivFrame2 extends Named {

    public final String owner;

    public final byte[] data;

    public PrivFrame2(byte[] data2, String owner2) {
        super("PRIV");
        this.owner = owner2;
        this.data = data2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && PrivFrame2.class == obj.getClass()) {
                PrivFrame2 priv = (PrivFrame2) obj;
                // Compares the arrays by content, not by reference; a null owner throws here.
                if (this.owner.equals(priv.owner) && Arrays.equals(this.data, priv.data)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 527 is 17 * 31, so the hash is (17 * 31 + owner hash) * 31 + content hash of the data.
        return ((this.owner.hashCode() + 527) * 31) + Arrays.hashCode(this.data);
    }

    @Override
    public final String toString() {
        // Only the frame id and owner are printed; the payload is left out.
        return this.id + ": owner=" + this.owner;
    }
}
