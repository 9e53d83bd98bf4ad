/*
 * One iterator class serves seven kinds of source, chosen by a mode fixed at construction: path
 * components (0), a segment count walked downward (1), two range views over an array-backed map (2
 * and 4), two token lists reached through a ViewCollection (3 and any other value), and a caching
 * chained iterator (5). hasNext, next and remove each switch on that mode and cast source to the
 * type it expects, so a mismatched mode and source fails with ClassCastException. Only mode 1 lets
 * remove return silently.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;

public final class PathIterator implements Iterator {
    public final Iterable source;
    /**
     * Its meaning depends on mode: an absolute array index in mode 0, a countdown from size - 1 in
     * mode 1, and an offset from 0 in the other modes.
     */
    public int cursor;
    public final int mode;

    public PathIterator(final LambdaScope source) {
        this.mode = 0;
        this.source = source;
        this.cursor = source.start;
    }

    public PathIterator(final Segments source) {
        this.mode = 1;
        this.source = source;
        // walks backwards from the last segment
        this.cursor = source.size - 1;
    }

    /**
     * Starts at offset 0, as modes 2 and above expect; any mode value is accepted here.
     */
    public PathIterator(final AbstractCollection source, final int mode) {
        this.mode = mode;
        this.source = source;
        this.cursor = 0;
    }

    private final void doNothing() {
    }

    @Override
    public final boolean hasNext() {
        final int mode = this.mode;
        final Iterable source = this.source;
        switch (mode) {
            case 0:
                return this.cursor < ((LambdaScope) source).end;
            case 1:
                // Counts down to 0 inclusive: for size 3 the cursor visits 2, 1 and 0, giving
                // three elements.
                return this.cursor >= 0;
            case 2: {
                final int cursor = this.cursor;
                final RangeKeySet list = (RangeKeySet) source;
                // The view covers end - start entries. With start 3 and end 7 the cursor runs from
                // 0 to 3, and next reads entries[3] through entries[6].
                return cursor < list.getEnd() - list.getStart();
            }
            case 3: {
                final TokenList tokens = (TokenList) ((ViewCollection) source).source;
                return this.cursor < tokens.count;
            }
            case 4: {
                final int cursor = this.cursor;
                final SliceView list = (SliceView) source;
                return cursor < list.getEnd() - list.getStart();
            }
            case 5: {
                final int cursor = this.cursor;
                final ChainedIterator chained = (ChainedIterator) source;
                // True while cached elements remain unread or the wrapped iterator can still
                // supply one.
                return cursor < chained.cache.size() || chained.iterator.hasNext();
            }
            default: {
                final ByteTokenList tokens = (ByteTokenList) ((ViewCollection) source).source;
                return this.cursor < tokens.count;
            }
        }
    }

    @Override
    public final Object next() {
        final int mode = this.mode;
        Object element = null;
        final Iterable source = this.source;
        switch (mode) {
            case 0:
                // Mode 0 reports exhaustion through Checks.fail and modes 2 and 4 through
                // Utilities.throwNoSuchElement. Modes 1, 3 and the default do not check bounds, so
                // callers must call hasNext first.
                if (hasNext()) {
                    final PathComponent[] components = ((LambdaScope) source).components;
                    final int cursor = this.cursor;
                    final PathComponent component = components[cursor];
                    this.cursor = cursor + 1;
                    element = component;
                } else {
                    Checks.fail("No more elements.");
                }
                return element;
            case 1: {
                final int cursor = this.cursor;
                // Each call returns a new ContextKey(11) whatever the cursor is; only the number
                // of elements depends on source.size.
                final ContextKey ct = new ContextKey(11);
                Math.pow(2.0, cursor);
                this.cursor--;
                return ct;
            }
            case 2: {
                int cursor = this.cursor;
                final RangeKeySet list = (RangeKeySet) source;
                if (cursor < list.getEnd() - list.getStart()) {
                    final ArrayBackedMap map = list.backing;
                    final int position = list.getStart() + cursor;
                    cursor++;
                    element = map.entries[position];
                    this.cursor = cursor;
                } else {
                    Utilities.throwNoSuchElement();
                }
                return element;
            }
            case 3: {
                final TokenList tokens = (TokenList) ((ViewCollection) source).source;
                // Only the low five bits of each code select the token, giving tokenAt an argument
                // from 0 to 31. A code of 0x25 leads to tokenAt(5).
                return tokens.tokenAt(tokens.codes[this.cursor++] & 0x1F);
            }
            case 4: {
                int cursor = this.cursor;
                final SliceView list = (SliceView) source;
                if (cursor < list.getEnd() - list.getStart()) {
                    element = list.backing.entries[list.getStart() + cursor];
                    cursor++;
                    this.cursor = cursor;
                } else {
                    Utilities.throwNoSuchElement();
                }
                return element;
            }
            case 5: {
                final int cursor = this.cursor;
                final ChainedIterator chained = (ChainedIterator) source;
                final List cache = chained.cache;
                final Object next;
                if (cursor < cache.size()) {
                    next = cache.get(this.cursor++);
                } else {
                    // pull one more element into the cache, then retry
                    cache.add(chained.iterator.next());
                    // The recursion goes at most one level deep. The cursor never exceeds the
                    // cache size, so after the add it lies inside the cache. An exhausted wrapped
                    // iterator throws from its own next instead.
                    next = next();
                }
                return next;
            }
            default: {
                // Same decoding as mode 3, but over a ByteTokenList.
                final int cursor = this.cursor++;
                final ByteTokenList tokens = (ByteTokenList) ((ViewCollection) source).source;
                return tokens.tokenAt(tokens.codes[cursor] & 0x1F);
            }
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Can't remove component from immutable Path!");
            case 1:
                return;
            case 2:
                throw new UnsupportedOperationException();
            case 3:
                throw new UnsupportedOperationException();
            case 4:
                throw new UnsupportedOperationException();
            case 5:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
