/*
 * Key for iterating one resolver at an index through a filter; it is also an Iterable over that
 * result.
 */
package unnamed;

import java.util.Iterator;

public final class IterableKey implements Keyed, Iterable, Enumerable {
	public final Resolver owner;
	public final int index;
	public final Filter filter;

	public IterableKey(Resolver iterableResolver, int i, SourceRef traceBuilder, Filter iterableFilter) {
		this.owner = iterableResolver;
		this.index = i;
		this.filter = iterableFilter;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof IterableKey) {
			IterableKey resolverKey = (IterableKey) obj;
			// The owner is compared by identity and the filter by equals; equal keys share one
			// owner object, so hashCode stays consistent.
			return resolverKey.index == this.index && resolverKey.owner == this.owner && resolverKey.filter.equals(this.filter);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return ((this.index * 31) + this.owner.hashCode()) * 31 + this.filter.hashCode();
	}

	@Override
	public final Iterator iterator() {
		Filter iterableFilter = this.filter;
		Resolver resolver = this.owner;
		int i = this.index;
		// Each call builds a fresh iterator, so the key can be iterated more than once.
		return new ResolverIterator(resolver, i, null, iterableFilter);
	}
}
