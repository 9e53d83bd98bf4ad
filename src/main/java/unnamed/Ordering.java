/*
 * Comparison that orders InfinityBound values by their compareTo result and reports order 0.
 */
package unnamed;

public final class Ordering extends Comparison {
    @Override
    public final int getOrder() {
        return 0;
    }

    @Override
    public final Comparison compare(InfinityBound finiteVal1, InfinityBound finiteVal2) {
        int cmp = finiteVal1.compareTo(finiteVal2);
        // Only the sign matters: a result of -5 maps to LESS, and 0 maps to EQUAL.
        return (cmp < 0) ? Comparison.LESS : (cmp > 0) ? Comparison.GREATER : Comparison.EQUAL;
    }

}
