/*
 * Narrows a parent SourceRange with extra start and end bounds, combining them with the parent's
 * own bounds at construction. Reads, counts, the sink, statistics and listeners go to delegate(),
 * which is the parent or, when there is none, SourceRanges.root. Writes, type and length changes,
 * flush and abort call Fail.unsupported. When forward is false, open and subRange request no start
 * from the parent and apply the lower bound themselves, by wrapping the entry or by nesting a new
 * range.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NestedSourceRange extends SourceRange {
	public UnaryFunction startRange;
	public UnaryFunction endRange;
	public final boolean forward;
	public final boolean closeParentOnDispose;
	public final long createdAt;

	@Override
	public UnaryFunction getStart() {
		return startRange;
	}

	@Override
	public UnaryFunction getStartRange() {
		return startRange;
	}

	@Override
	public UnaryFunction getEnd() {
		return endRange;
	}
	@Override
	public void setFlags(int value) {
		delegate().setFlags(value);
	}

	@Override public void setType(@NonNull SourceType type)
		{ Fail.unsupported();  }
	@NonNull
	@Override public SourceType getType() {
		return delegate().getType();
	}

	/**
	 * @param parent range to delegate to; the root range is used when null
	 * @param closeParentOnDispose if true, closing this range also closes the parent
	 */
	public NestedSourceRange(final SourceRange parent,
	                         UnaryFunction startAt,
	                         UnaryFunction endAt,
	                         boolean forward, boolean closeParentOnDispose) {
		// startOf and endOf supply the parent's bounds for this combination; only combineStart
		// also takes the direction.
		super(0L, SourceType.DEFAULT,
				SourceRanges.combineStart(startAt, startOf(parent), forward),
				SourceRanges.combineEnd(endAt, endOf(parent)));
		this.parent = parent;
		this.forward = forward;
		this.closeParentOnDispose = closeParentOnDispose;
		// startFunction and endFunction hold the combined bounds set by the superclass
		// constructor. They are copied here because the getters return these copies.
		startRange = startFunction;
		endRange = endFunction;

		createdAt = TimeSource.now();
	}

	// Parent's start, or the root range's start when there is none
	private static UnaryFunction startOf(SourceRange parent) {
		UnaryFunction start;
		// A null parent and a parent without a start both fall back to the root range's start
		// function.
		if (parent == null || (start = parent.getStart()) == null) {
			start = SourceRanges.root.startFunction;
		}
		return start;
	}

	// Parent's end, or the root range's end when there is none
	private static UnaryFunction endOf(SourceRange parent) {
		UnaryFunction end;
		if (parent == null || (end = parent.getEnd()) == null) {
			end = SourceRanges.root.endFunction;
		}
		return end;
	}

	public final SourceRange parent;

	@Override
	public void prepareWrite(@NonNull SourceSink data) { Fail.unsupported(); }

	@NonNull
	@Override
	public SourceRange subRange(@Nullable UnaryFunction start, @Nullable UnaryFunction end) {
		// The requested bounds are combined with this range's own. lo is always combined with
		// forward set to true, whatever this range's direction.
		final UnaryFunction lo = SourceRanges.combineStart(start, startRange, true);
		final UnaryFunction hi = SourceRanges.combineEnd(end, endRange);
		if (!forward) {
			final SourceRange range = delegate().subRange(null, hi);
			// The new range is given the parent-level sub-range as its parent and closes it when
			// it is closed itself.
			return new NestedSourceRange(range, lo, hi,false, true);
		}
		else return delegate().subRange(lo, hi);
	}

	public final SourceRange delegate() {
		return parent == null ? SourceRanges.root : parent;
	}

	@Nullable
	@Override
	public WireDecoder getStatistics() {
		return delegate().getStatistics();
	}

	@NonNull
	@Override
	public SourceEntry open(@Nullable UnaryFunction start) {
		// As in subRange, a backward range opens the parent with no start and applies the combined
		// start by wrapping the returned entry.
		UnaryFunction range = SourceRanges.combineStart(start, startRange, true);
		if (!forward) {
			SourceEntry idx = delegate().open(null);
			return SourceRanges.wrapEntry(idx, range, true);
		}
		else {
			return delegate().open(range);
		}
	}
	@Override public void addListener(@NonNull StateMachine cb) {
		this.delegate().addListener(cb);
	}

	@NonNull
	@Override
	public SourceSink getSink() {
		return delegate().getSink();
	}

	@Override
	public int getCount() {
		return delegate().getCount();
	}

	@Override public long getLength() { return delegate().getLength(); }
	@Override public boolean isNested() { return delegate().isNested(); }
	@Override public void abort() {  Fail.unsupported();  }
	@Override public void close() {
		// Marks this range disposed. The parent is closed only when closeParentOnDispose is set
		// and a parent exists; the root range is never closed here.
		disposed = true;
		if (closeParentOnDispose) if (parent != null) {
			parent.close();
		}
	}
	@Override public void finish() {
		delegate().finish();
	}
	@Override public void setLength(long length) {
		Fail.unsupported();
	}
	@Override public void flush() {
		Fail.unsupported();
	}

}
