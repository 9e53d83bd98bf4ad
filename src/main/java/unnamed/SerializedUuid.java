/*
 * Serializes a UUID value as two longs, high bits first, through Externalizable. On read,
 * readResolve swaps this carrier for the real UuidValue, so callers never see a SerializedUuid.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class SerializedUuid implements Externalizable {
    private static final long serialVersionUID = 0;
    public long leastSignificantBits;
    public long mostSignificantBits;

    private final Object readResolve() {
        long mostBits = this.mostSignificantBits;
        long leastBits = this.leastSignificantBits;
        // When both halves are zero, the shared UuidValue.NIL instance is returned rather than a
        // new object.
        return (mostBits == 0 && leastBits == 0) ? UuidValue.NIL : new UuidValue(mostBits, leastBits);
    }

    @Override
    public final void readExternal(ObjectInput objectInput) throws IOException {
        objectInput.getClass();
        // The reads must follow the order used in writeExternal, most significant first; swapping
        // them would rebuild a different UUID.
        this.mostSignificantBits = objectInput.readLong();
        this.leastSignificantBits = objectInput.readLong();
    }

    @Override
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        objectOutput.getClass();
        objectOutput.writeLong(this.mostSignificantBits);
        objectOutput.writeLong(this.leastSignificantBits);
    }
}
