/*
 * Reverses another BaseOrdering by calling its compare with the two arguments swapped, and keeps
 * equals, hashCode and toString in step with the wrapped ordering, so two reversals of equal
 * orderings are equal and hash alike.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseOrdering extends BaseOrdering implements Serializable {
    public final BaseOrdering original;

    public ReverseOrdering(BaseOrdering original) {
        super(0);
        this.original = original;
    }

    @Override
    public final BaseOrdering getOriginal() {
        return this.original;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // With the arguments swapped, the wrapped ordering's sign is inverted: if it gives a
        // negative result for (a, b), this gives that same negative result for (b, a).
        return this.original.compare(obj2, obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReverseOrdering) {
            return this.original.equals(((ReverseOrdering) obj).original);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -this.original.hashCode();
    }

    @Override
    public final String toString() {
        return this.original.toString().concat(".reverse()");
    }
}
