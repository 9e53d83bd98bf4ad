/*
 * Serializable comparator with two shared instances: kind 0 compares by natural compareTo order,
 * and any other kind swaps the operands to reverse that order.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends OrderingBase implements Serializable {
	public static final NaturalOrdering NATURAL = new NaturalOrdering(0);
	public static final NaturalOrdering REVERSE = new NaturalOrdering(1);
	public final int kind;

	public NaturalOrdering(int kind) {
		super(0);
		this.kind = kind;
	}

	@Override
	public final int compare(Object first, Object second) {
		switch (this.kind) {
			case 0:
				Comparable left = (Comparable) first;
				Comparable right = (Comparable) second;
				// These calls throw on a null operand before any comparison is made.
				left.getClass();
				right.getClass();
				return left.compareTo(right);
			default:
				left = (Comparable) first;
				right = (Comparable) second;
				left.getClass();
				// Only the left operand is null-checked here, and identical references return 0
				// without calling compareTo.
				return left == right ? 0 : right.compareTo(left);
		}
	}

	@Override
	public final String toString() {
		switch (this.kind) {
			case 0:
				return "Ordering.natural()";
			default:
				return "Ordering.natural().reverse()";
		}
	}
}
