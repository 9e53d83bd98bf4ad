/*
 * A Frame built with the name "PRIV" that carries an owner string and raw data bytes; it is
 * compared and hashed by the owner text and the byte content.
 */
package unnamed;

import java.util.Arrays;

public final class PrivFrame extends Frame {

    public final String owner;

    public final byte[] data;

    public PrivFrame(final byte[] data, final String owner) {
        super("PRIV");
        this.owner = owner;
        // The array is kept as passed, so later writes to it by the caller change the results of
        // equals and hashCode.
        this.data = data;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            // Requires the exact same class and compares bytes with Arrays.equals, so frames with
            // the same owner and separate arrays of equal content are equal.
            if (o != null && PrivFrame.class == o.getClass()) {
                final PrivFrame privFrame = (PrivFrame)o;
                if (this.owner.equals(privFrame.owner) && Arrays.equals(this.data, privFrame.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int seeded = Hashing.hashWithSeed(527, 31, this.owner);
        // Adds the byte-content hash to a seeded hash of owner, using the same two fields that
        // equals compares.
        return Arrays.hashCode(this.data) + seeded;
    }

    @Override
    public final String toString() {
        // Prints only the id and the owner; the data bytes are left out.
        return this.id + ": owner=" + this.owner;
    }
}
