/*
 * Iterable whose iterator type depends on variant. Variant 0 walks the Object[] held in a
 * KindCallback's value, variant 1 a LazyIterable, and any other value an IterableSource. A new
 * iterator is built on every call.
 */
package unnamed;

import java.util.Iterator;

public final class SwitchIterable implements Iterable, MappedMarker {
    public final int variant;
    /**
     * Must match variant, since iterator() casts it to the expected type and throws
     * ClassCastException otherwise.
     */
    public final Object source;

    public SwitchIterable(Object obj, int i) {
        this.variant = i;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        switch (this.variant) {
            case 0:
                Object[] objArr = (Object[]) ((KindCallback) this.source).value;
                ArrayIterator arrayIterator = new ArrayIterator(objArr);
                return new SequenceIterator(arrayIterator);
            case 1:
                LazyIterable lazyIterable = (LazyIterable) this.source;
                return new LazyIterator(lazyIterable);
            default:
                IterableSource iterableSource = (IterableSource) this.source;
                return new ArrayIterator(iterableSource);
        }
    }
}
