/*
 * Orders Comparable values either naturally or in reverse, chosen by the mode field, with one
 * shared instance for each order. compare casts both arguments to Comparable and calls compareTo,
 * swapping the operands in reverse mode. reversed switches between the two shared instances, and
 * the thenComparing variants combine this order with a further key through the Comparator$_CC
 * defaults.
 */
package unnamed;

import j$.util.Comparator$_CC;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

public final class ComparableOrder implements Comparator, j$.util.Comparator {
    /**
     * Shared instances built in the static block: naturalOrder has mode 0 and reverseOrder has
     * mode 1.
     */
    public static final ComparableOrder reverseOrder;
    public static final ComparableOrder naturalOrder;
    // 0 compares in natural order, any other value in reverse order
    public final int mode;

    static {
        naturalOrder = new ComparableOrder(0);
        reverseOrder = new ComparableOrder(1);
    }

    public ComparableOrder(int n) {
        this.mode = n;
    }

    @Override
    public final int compare(Object object, Object object2) {
        switch (this.mode) {
            case 0: {
                Comparable comparable = (Comparable)object;
                Comparable comparable2 = (Comparable)object2;
                // The getClass calls throw NullPointerException on a null argument before
                // compareTo runs.
                comparable.getClass();
                comparable2.getClass();
                return comparable.compareTo(comparable2);
            }
            default: {
                Comparable comparable = (Comparable)object;
                Comparable comparable3 = (Comparable)object2;
                comparable.getClass();
                comparable3.getClass();
                // Swapping the operands reverses the result: compare("a", "b") here returns
                // "b".compareTo("a"), which is positive.
                return comparable3.compareTo(comparable);
            }
        }
    }

    @Override
    public final Comparator reversed() {
        switch (this.mode) {
            case 0: {
                return reverseOrder;
            }
        }
        // Any non-zero mode maps back to naturalOrder, so reversing reverseOrder gives
        // naturalOrder.
        return naturalOrder;
    }

    @Override
    public Comparator thenComparing(Comparator comparator) {
        // Pairs that tie under this order are then ordered by the given comparator.
        return Comparator$_CC.$default$thenComparing(this, comparator);
    }

    @Override
    public Comparator thenComparingDouble(ToDoubleFunction function) {
        return Comparator$_CC.$default$thenComparingDouble(this, function);
    }

    @Override
    public Comparator thenComparingInt(ToIntFunction function) {
        return Comparator$_CC.$default$thenComparingInt(this, function);
    }

    @Override
    public Comparator thenComparingLong(ToLongFunction function) {
        return Comparator$_CC.$default$thenComparingLong(this, function);
    }

    @Override
    public Comparator thenComparing(Function function) {
        return Comparator$_CC.$default$thenComparing(this, function);
    }

    @Override
    public Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, function, comparator);
    }
}
