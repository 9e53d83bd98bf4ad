/*
 * Lazily splits a char sequence at each index the separator matcher reports, treating each
 * separator as one character. hasNext computes the next piece into nextValue and switches to
 * ready, so repeated calls do not advance; next hands the piece out and goes back to not ready.
 * Empty pieces are kept.
 */
package unnamed;

import java.util.Iterator;

//noinspection ALL
public final class SplitIterator implements Iterator {
	/**
	 * Pieces still allowed. Every piece except the last lowers it, and at 1 the rest of the input
	 * comes back as one piece.
	 */
	public int limit;
	/**
	 * Where the next search starts, or -1 once the input is used up.
	 */
	public int offset;
	public final CharSequence toSplit;
	public final SeparatorMatcher separatorMatcher;
	// 1 = ready, 2 = not ready, 3 = done, 4 = failed
	public int state;
	public String nextValue;

	public SplitIterator(final CharSequence toSplit, final SeparatorMatcher separatorMatcher) {
		this.offset = 0;
		this.limit = Integer.MAX_VALUE;
		this.separatorMatcher = separatorMatcher;
		this.state = 2;
		this.toSplit = toSplit;
	}

	@Override
	public final boolean hasNext() {
		final int state = this.state;
		if (state == 4) {
			Checks.illegalState();
			return false;
		} else {
			switch (state - 1) {
				case 2: {
					return false;
				}
				case 0: {
					return true;
				}
			}
			// State 4 is held while a piece is computed, so a call that throws part way leaves
			// later calls failing in illegalState.
			this.state = 4;
			final int start = this.offset;
			String string;
			while (true) {
				final int current = this.offset;
				if (current == -1) {
					this.state = 3;
					string = null;
					break;
				}
				int end = this.separatorMatcher.indexIn(this.toSplit, current);
				int nextOffset;
				if (end == -1) {
					end = this.toSplit.length();
					this.offset = -1;
					nextOffset = -1;
				} else {
					// The next piece starts just after the separator. For example, "a,b" finds ','
					// at 1, yields "a" and resumes at 2; "a," then yields an empty last piece.
					nextOffset = end + 1;
					this.offset = nextOffset;
				}
				if (nextOffset == start) {
					this.offset = nextOffset + 1;
					if (nextOffset + 1 <= this.toSplit.length()) {
						continue;
					}
					this.offset = -1;
				} else {
					if (start < end) {
						this.toSplit.charAt(start);
					}
					if (start < end) {
						this.toSplit.charAt(end - 1);
					}
					if (this.limit == 1) {
						final int length = this.toSplit.length();
						this.offset = -1;
						if (length > start) {
							this.toSplit.charAt(length - 1);
						}
						string = this.toSplit.subSequence(start, length).toString();
					} else {
						--this.limit;
						string = this.toSplit.subSequence(start, end).toString();
					}
					break;
				}
			}
			this.nextValue = string;
			if (this.state == 3) {
				return false;
			}
			this.state = 1;
			return true;
		}
	}

	@Override
	public final Object next() {
		if (this.hasNext()) {
			this.state = 2;
			final String value = this.nextValue;
			this.nextValue = null;
			return value;
		}
		Utilities.throwNoSuchElement();
		return null;
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException();
	}
}
