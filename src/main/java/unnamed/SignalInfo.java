/*
 * Value object for a named signal with a code and a limit, with field-based equality, hash and
 * text.
 */
package unnamed;

public final class SignalInfo extends SignalBase {
    public final String name;
    public final String code;
    public final long limit;

    public SignalInfo(long limit, String name, String code) {
        this.name = name;
        this.code = code;
        this.limit = limit;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SignalBase) {
            SignalInfo other = (SignalInfo) (SignalBase) obj;
            // name and code must be non-null, since equals and hashCode call methods on them.
            if (this.name.equals(other.name) && this.code.equals(other.code) && this.limit == other.limit) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds name, code and limit in that order with the multiplier 1000003; the long limit
        // becomes an int by xoring its high and low halves, as Long.hashCode does.
        int iHashCode = ((this.name.hashCode() ^ 1000003) * 1000003) ^ this.code.hashCode();
        long j = this.limit;
        return (iHashCode * 1000003) ^ ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Signal{name=").append(this.name).append(", code=").append(this.code)
                .append(", address=");
        return StringBuilders.appendSuffix(this.limit, "}", builder);
    }
}
