/*
 * A list view over an ImmutableEntrySet's entries. Its size is the set's entryCount, and each get
 * builds a fresh immutable Map entry.
 */
package unnamed;

import j$.util.Objects;

import java.util.AbstractMap;

public final class ImmutableEntryList extends ImmutableCollectionBase {
    public final ImmutableEntrySet source;

    @Override
    public final Object get(final int index) {
        final ImmutableEntrySet source = this.source;
        Preconditions4.checkElementIndex(index, source.entryCount);

        // Keys and values are interleaved in one array, so entry 3 reads its key from slot 6 and
        // its value from slot 7. A null in either slot throws.
        final int n = index + index;
        Object[] entries = source.entries;
        final Object key = entries[n];
        Objects.requireNonNull(key);
        final Object value = entries[n + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return source.entryCount;
    }

    public ImmutableEntryList(final ImmutableEntrySet source) {
        this.source = source;
    }
}
