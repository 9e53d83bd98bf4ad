/*
 * Lazy iterator whose mode is set by the constructor used. Mode 0 yields the elements of a
 * FilteringSequence whose predicate result equals sendWhen. Mode 1 flattens a FlatteningSequence
 * by turning each outer element into an inner iterator. Both look one step ahead: hasNext prepares
 * an element, next consumes it, and state records whether a lookahead is pending, ready or
 * exhausted. remove always throws.
 */
package unnamed;

import java.util.Iterator;

public final class TransformingIterator implements Iterator, ReadOnlyMarker {
    public final int mode;
    public final SequenceSource source;
    public final Iterator sourceIterator;
    /**
     * Mode 0: -1 not yet checked, 0 exhausted, 1 nextItem ready. Mode 1: 0 not yet checked (the
     * field default, since that constructor leaves it), 1 ready, 2 exhausted.
     */
    public int state;
    /**
     * Mode 0 holds the matched element; mode 1 holds the current inner iterator.
     */
    public Object nextItem;

    public TransformingIterator(FilteringSequence filteringSequence) {
        this.mode = 0;
        this.source = filteringSequence;
        this.sourceIterator = filteringSequence.source.iterator();
        this.state = -1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    advance();
                }
                return this.state == 1;
            default:
                int i = this.state;
                if (i == 1) {
                    return true;
                }
                if (i == 2) {
                    return false;
                }
                return advanceNested();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    advance();
                }
                if (this.state == 0) {
                    NoSuchElement.throwNoSuchElement();
                    return null;
                }
                Object obj = this.nextItem;
                this.nextItem = null;
                // Clears the item and resets to -1 so the following call fetches a new one.
                this.state = -1;
                return obj;
            default:
                int i = this.state;
                if (i == 2) {
                    NoSuchElement.throwNoSuchElement();
                    return null;
                }
                if (i != 0 || advanceNested()) {
                    // Back to 0 so the next hasNext asks advanceNested whether the current inner
                    // iterator still has elements.
                    this.state = 0;
                    return ((Iterator) this.nextItem).next();
                }
                NoSuchElement.throwNoSuchElement();
                return null;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public void advance() {
        Iterator it;
        FilteringSequence filteringSequence = (FilteringSequence) this.source;
        while (true) {
            it = this.sourceIterator;
            if (!it.hasNext()) {
                this.state = 0;
                return;
            }
            Object next = it.next();
            // Keeps an element when the predicate result equals sendWhen, so with sendWhen false
            // only rejected elements pass.
            if (((Boolean) filteringSequence.predicate.invoke(next)).booleanValue() == filteringSequence.sendWhen) {
                this.nextItem = next;
                this.state = 1;
                return;
            }
        }
    }

    public boolean advanceNested() {
        Iterator current = (Iterator) this.nextItem;
        if (current != null && current.hasNext()) {
            this.state = 1;
            return true;
        }
        while (true) {
            Iterator outer = this.sourceIterator;
            if (!outer.hasNext()) {
                this.state = 2;
                this.nextItem = null;
                return false;
            }
            // Transforms the outer element, then asks iteratorSelector for its iterator; empty
            // inner iterators are skipped, so outer [a, b, c] where b yields nothing gives only
            // a's and c's elements.
            Iterator inner = (Iterator) ((FlatteningSequence) this.source).iteratorSelector.invoke(((FlatteningSequence) this.source).transformer.invoke(outer.next()));
            if (inner.hasNext()) {
                this.nextItem = inner;
                this.state = 1;
                return true;
            }
        }
    }

    /**
     * nextItem starts null, so the first advanceNested goes straight to the outer iterator.
     */
    public TransformingIterator(FlatteningSequence mapNotNullSequence) {
        this.mode = 1;
        this.source = mapNotNullSequence;
        this.sourceIterator = mapNotNullSequence.source.iterator();
    }
}
