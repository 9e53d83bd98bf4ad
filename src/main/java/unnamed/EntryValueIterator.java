/*
 * Adapts an iterator of Map.Entry objects so that extractValue yields each entry's value; mode
 * passes straight to MapEntryIterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryValueIterator extends MapEntryIterator {
    @Override
    public final Object extractValue(Object entry) {
        return ((Map.Entry) entry).getValue();
    }

    public EntryValueIterator(Iterator iterator, int mode) {
        super(iterator, mode);
    }
}
