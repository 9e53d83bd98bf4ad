/*
 * Returns its one value on the first call to next and then reports no more elements.
 */
package unnamed;

/**
 * Iterator that yields a single value once.
 */
public final class SingleValueIterator extends BaseList
{
	public final Object value;
	public boolean consumed;

	public SingleValueIterator(final Object value) {
		super(10);
		this.value = value;
	}

	@Override
	public final boolean hasNext() {
		return !consumed;
	}

	@Override
	public final Object next() {
		if (!consumed) {
			consumed = true;
			return value;
		}
		// Any later call to next goes to Utilities.throwNoSuchElement.
		Utilities.throwNoSuchElement();
		return null;
	}
}
