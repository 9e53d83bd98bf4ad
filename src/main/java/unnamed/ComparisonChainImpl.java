/*
 * Active link of a comparison chain. Each compare call turns the sign of its comparison into the
 * LESS or GREATER constant, or into ACTIVE on a tie, and returns that object so the chain goes on
 * from it.
 */
package unnamed;

import java.util.Comparator;

//noinspection ALL
public final class ComparisonChainImpl extends ComparisonChainBase {
	public static ComparisonChainBase fromSign(final int result) {
		if (result < 0) {
			return LESS;
		}
		if (result > 0) {
			return GREATER;
		}
		return ACTIVE;
	}

	@Override
	public final ComparisonChainBase compareInts(final int left, final int right) {
		return fromSign(Integer.compare(left, right));
	}

	@Override
	public final ComparisonChainBase compareWith(final Object left, final Object right, final Comparator comparator) {
		return fromSign(comparator.compare(left, right));
	}

	@Override
	public final ComparisonChainBase compareFalseFirst(final boolean left, final boolean right) {
		return fromSign(Boolean.compare(left, right));
	}

	@Override
	public final ComparisonChainBase compareTrueFirst(final boolean left, final boolean right) {
		// The arguments are swapped so that true sorts first. For example, compareTrueFirst(true,
		// false) computes Boolean.compare(false, true) = -1 and so returns LESS.
		return fromSign(Boolean.compare(right, left));
	}

	@Override
	public final int result() {
		return 0;
	}
}
