/*
 * Immutable value that records a captured exception: its type name, an optional reason, stack
 * frames, an optional cause and an overflow count. equals and hashCode use the same five fields,
 * so records that compare equal also hash alike.
 */
package unnamed;

import java.util.List;

public final class ThrowableRecord extends ThrowableData {
    public final String type;
    public final String reason;
    public final List frames;
    public final ThrowableData causedBy;
    public final int overflowCount;

    public ThrowableRecord(String type, String reason, List frames, ThrowableData causedBy, int overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ThrowableData) {
            ThrowableRecord other = (ThrowableRecord) (ThrowableData) o;
            String otherType = other.type;
            if (this.type.equals(otherType)) {
                String otherReason = other.reason;
                String reason = this.reason;
                // A null reason equals only another null reason. type and frames are dereferenced
                // directly, so they are expected to be non-null.
                if ((reason == null ? otherReason == null : reason.equals(otherReason)) && frames.equals(other.frames)) {
                    ThrowableData otherCause = other.causedBy;
                    ThrowableData cause = this.causedBy;
                    // A null cause matches only a null cause, and a non-null cause is compared
                    // recursively through its own equals.
                    if ((cause == null ? otherCause == null : cause.equals(otherCause)) && overflowCount == other.overflowCount) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by XOR followed by multiplying by 1000003. A null reason or
        // cause contributes 0, and overflowCount is XORed in last with no multiply.
        int hash = (type.hashCode() ^ 0xf4243) * 1000003;
        String reason = this.reason;
        int withFrames = ((hash ^ (reason == null ? 0 : reason.hashCode())) * 1000003 ^ frames.hashCode()) * 1000003;
        ThrowableData cause = this.causedBy;
        int withCause = (withFrames ^ (cause != null ? cause.hashCode() : 0)) * 1000003;
        return overflowCount ^ withCause;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Exception{type=").append(type).append(", reason=").append(reason)
                .append(", frames=").append(frames).append(", causedBy=").append(causedBy).append(", overflowCount=");
        // The closing brace is passed along with the count, so the field list always ends with
        // overflowCount.
        return Hashing.appendAndFinish(overflowCount, "}", builder);
    }
}
