/*
 * Models the two infinite ends of a range: sign 0 is positive infinity and any other sign is
 * negative. compareToBound ranks the negative bound below any other instance and the positive
 * bound above, and it returns 0 only for the same object. equals builds on compareToBound and
 * hashCode uses identity, so both are by reference. The append methods write each bound only on
 * its own side of an interval.
 */
package unnamed;

import java.io.Serializable;

public final class InfinityBound
implements Comparable,
Serializable {
    public static final InfinityBound POSITIVE_INFINITY = new InfinityBound(0);
    public static final InfinityBound NEGATIVE_INFINITY = new InfinityBound(1);
    public final int sign;

    public InfinityBound(int n) {
        this.sign = n;
    }

    public final int compareToBound(InfinityBound infinityBound) {
        if (this.sign != 0) {
            // Example: NEGATIVE_INFINITY against POSITIVE_INFINITY gives -1 and against itself
            // gives 0. A separate instance with the same sign still gives a non-zero result.
            return infinityBound == this ? 0 : -1;
        }
        return infinityBound == this ? 0 : 1;
    }

    public final void appendLowerBound(StringBuilder stringBuilder) {
        if (this.sign != 0) {
            stringBuilder.append("(-\u221e");
            return;
        }
        // A positive infinity cannot open an interval, so asking it for a lower bound raises
        // AssertionError.
        throw new AssertionError();
    }

    public final void appendUpperBound(StringBuilder stringBuilder) {
        if (this.sign != 0) {
            // A negative infinity cannot close an interval, so it raises AssertionError here.
            throw new AssertionError();
        }
        stringBuilder.append("+\u221e)");
    }

    @Override
    public final int compareTo(Object object) {
        return this.compareToBound((InfinityBound) object);
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof InfinityBound) {
            InfinityBound other = (InfinityBound) object;
            try {
                if (this.compareToBound(other) == 0) {
                    return true;
                }
            }
            catch (ClassCastException classCastException) {
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public final String toString() {
        if (this.sign != 0) {
            return "-\u221e";
        }
        return "+\u221e";
    }
}
