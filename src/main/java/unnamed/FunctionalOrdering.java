/*
 * Orders objects by first mapping each one through a key function and then comparing the keys with
 * another ordering. Equality, hashing and text all derive from that pair.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class FunctionalOrdering extends BaseOrdering implements Serializable
{
    private static final long serialVersionUID = 0L;
    public final KeyFunction keyFunction;
    public final BaseOrdering ordering;
    
    public FunctionalOrdering(final KeyFunction keyFunction, final BaseOrdering ordering) {
        super(0);
        this.keyFunction = keyFunction;
        this.ordering = ordering;
    }
    
    @Override
    public final int compare(final Object o, final Object o2) {
        // The key function runs once per argument on every call. With a key function that returns
        // string length, compare("ab", "c") becomes ordering.compare(2, 1).
        return this.ordering.compare(this.keyFunction.apply(o), this.keyFunction.apply(o2));
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        boolean b2 = false;
        if (o instanceof FunctionalOrdering) {
            final FunctionalOrdering functionalOrdering = (FunctionalOrdering)o;
            b2 = (this.keyFunction.equals(functionalOrdering.keyFunction) && this.ordering.equals(functionalOrdering.ordering));
        }
        return b2;
    }
    
    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal orderings get equal hashes.
        return Arrays.hashCode(new Object[] { this.keyFunction, this.ordering });
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // Produces the ordering's own text followed by .onResultOf(function text).
        sb.append(this.ordering);
        sb.append(".onResultOf(");
        sb.append(this.keyFunction);
        sb.append(")");
        return sb.toString();
    }
}
