/*
 * An immutable pair of start and end positions, each either -1 or non-negative, with UNSET as (-1,
 * -1); two spans are equal when both fields match.
 */
package unnamed;

public final class Span {
    public static final Span UNSET;
    public final int start;
    public final int end;

    static {
        UNSET = new Span(-1, -1);
        new Span(0, 0);
        AudioUtil.toKeyString(0);
        AudioUtil.toKeyString(1);
    }

    public Span(int start, int end) {
        boolean tmp;
        // Equivalent to requiring both values to be at least -1; Span(-2, 0) fails checkArgument.
        tmp = (start == -1 || start >= 0) && (end == -1 || end >= 0);
        Assertions.checkArgument(tmp);
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof Span) {
            Span adSpec = (Span)obj;
            if (start == adSpec.start && end == adSpec.end) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int j = 16;
        // Rotates start by 16 bits and xors the result with end; start 1 and end 2 give 65536 ^ 2
        // = 65538, and UNSET gives -1 ^ -1 = 0.
        return end ^ (start << j | start >>> j);
    }

    @Override
    public final String toString() {
        String tmp = this.start + "";
        // Joins the two values with no separator, so (3, 4) prints "34" and UNSET prints "-1-1".
        return tmp + this.end;
    }

}
