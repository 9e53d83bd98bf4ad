/*
 * Immutable pair of yk8 endpoints with value equality, a matching hash, and a bracketed text form
 * that collapses to one value when both ends are equal.
 */
package unnamed;

public final class EndpointPair {
    public final yk8 start;
    public final yk8 end;

    public EndpointPair(final yk8 start, yk8 end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals an EndpointPair; this
        // pair's start and end must be non-null or equals throws.
        if (other == null ||
            !(EndpointPair.class == other.getClass() && this.start.equals(((EndpointPair) other).start) && this.end.equals(((EndpointPair) other).end))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.start.hashCode()*31 + this.end.hashCode());
    }

    @Override
    public final String toString() {

        final yk8 start = this.start;
        String startStr = start.toString();
        final yk8 end = this.end;
        String suffix;

        // Equal ends print once: endpoints printing as 3 and 5 give "[3, 5]", while two equal ends
        // printing as 3 give "[3]".
        if (start.equals(end)) {
            suffix = "";
        } else {
            suffix = ", ".concat(end.toString());
        }

        final StringBuilder sb = new StringBuilder(startStr.length() + 2 + suffix.length());
        sb.append('[');
        sb.append(startStr);
        sb.append(suffix);
        sb.append(']');
        return sb.toString();
    }

}
