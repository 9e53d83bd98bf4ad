/*
 * Sequence whose iterator depends on kind. Kind 0 uses DelimitedIterator over a char sequence and
 * range locator, and 1 uses FileTreeWalker over a file and walk direction. Kind 2 uses
 * DerivedIterator, and any other kind gives a sorted snapshot. Each of the first three iterators
 * receives this object and works from its source and parameter. Every call to iterator builds a
 * fresh iterator.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class LazyIterable implements ElementSequence {
    public final int kind;
    public final Object source;
    public final Object parameter;

    /**
     * getClass rejects a null file before it is stored as the source.
     */
    public LazyIterable(File file, WalkDirection walkDirection) {
        this.kind = 1;
        file.getClass();
        this.source = file;
        this.parameter = walkDirection;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0: {
                return new DelimitedIterator(this);
            }
            case 1: {
                return new FileTreeWalker(this);
            }
            case 2: {
                return new DerivedIterator(this);
            }
            default: {
                // Collects every element, then sorts them with the stored comparator.
                SequenceSource sequenceSource = (SequenceSource) this.source;
                ArrayList list = new ArrayList<>();
                SourceIterator sourceIterator = new SourceIterator(sequenceSource);
                while (sourceIterator.hasNext()) {
                    list.add(sourceIterator.next());
                }
                CollectionSorting.sortWith((ElementComparator) this.parameter, list);
                // The snapshot and sort are redone on each iterator call, so the source is walked
                // again every time.
                return list.iterator();
            }
        }
    }

    /**
     * The caller must match source and parameter to kind, since iterator casts them. For a kind of
     * 3 or more they must be a SequenceSource and an ElementComparator.
     */
    public LazyIterable(int kind, Object source, Object parameter) {
        this.kind = kind;
        this.source = source;
        this.parameter = parameter;
    }

    public LazyIterable(CharSequence charSequence, RangeLocator rangeLocator) {
        this.kind = 0;
        charSequence.getClass();
        this.source = charSequence;
        this.parameter = rangeLocator;
    }
}
