/*
 * Lazily yields the elements of an iterator that pass a test, looking one element ahead in hasNext
 * and caching it for next. Label 0 keeps elements accepted by an ElementFilter. Label 1 walks the
 * first collection of an IntersectionView and keeps elements contained in its second collection.
 * The state field records whether a cached element is ready, the source is exhausted, or a
 * lookahead is running.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterator extends ReadOnlyIterator {
    public Object next;
    /**
     * 2 means the next element must still be looked up, 1 that one is cached, 3 that the source is
     * exhausted, and 4 that a lookup is running.
     */
    public int state = 2;
    public Object source;
    public Iterator iterator;
    public int label;

    public FilteredIterator() {
        super(0);
    }

    public FilteredIterator(IntersectionView view) {
        this();
        this.label = 1;
        this.source = view;
        this.iterator = view.first.iterator();
    }

    @Override
    public final boolean hasNext() {
        Object next;
        // State 4 here means hasNext was re-entered during a lookahead, for example from inside
        // the filter, and that is rejected.
        CheckUtils.checkState(this.state != 4);
        int phase = PreferenceWriter.ordinalOf(this.state);
        // Phase 0 returns true without advancing and phase 2 returns false. Any other phase runs
        // the lookahead below.
        if (phase != 0) {
            if (phase != 2) {
                this.state = 4;
                Iterator it = this.iterator;
                switch (label) {
                    case 0:
                        while (it.hasNext()) {
                            next = it.next();
                            if (((ElementFilter) source).apply(next)) {
                                this.next = next;
                                this.state = 1;
                                return true;
                            }
                        }
                        this.next = null;
                        this.state = 3;
                        return false;
                    default:
                        while (it.hasNext()) {
                            next = it.next();
                            if (((IntersectionView) this.source).second.contains(next)) {
                                this.next = next;
                                this.state = 1;
                                return true;
                            }
                        }
                        this.next = null;
                        this.state = 3;
                        return false;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            Utilities.noSuchElement();
            return null;
        }
        // Resetting to 2 makes the following hasNext look ahead again. The cached reference is
        // cleared so the iterator no longer holds the returned element.
        this.state = 2;
        Object obj = this.next;
        this.next = null;
        return obj;
    }

    public FilteredIterator(Iterator it, ElementFilter filter) {
        this();
        this.label = 0;
        this.iterator = it;
        this.source = filter;
    }
}
