/*
 * Writes a node's values into a ContextLogFormatter, replacing two ListNode paths depending on
 * mode. With mode 0, writeIterable turns an iterator into a single field. With mode 1,
 * writeEntries walks a KeyedValues range and writes one field per set element under each entry's
 * key. Any other mode, and the non-matching method for modes 0 and 1, falls back to ListNode's
 * behaviour.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class EntryWriter extends ListNode {
    public final int mode;

    public EntryWriter(String name, Class type, boolean firstFlag, boolean secondFlag, int mode) {
        super(name, type, firstFlag, secondFlag);
        this.mode = mode;
    }

    @Override
    public void writeIterable(Iterator iterator, ContextLogFormatter formatter) {
        int currentMode = this.mode;
        if(currentMode != 0) {
            super.writeIterable(iterator, formatter);
        } else {
            // An empty iterator writes nothing, not even the field name.
            if(iterator.hasNext()) {
                Object first = iterator.next();
                // A single value is passed through as the object itself rather than as text, so
                // one Integer 5 reaches appendField as an Integer.
                if(!iterator.hasNext()) {
                    formatter.appendField(first, this.fieldName);
                } else {
                    // Several values are written as one bracketed, comma-separated list
                    StringBuilder builder = new StringBuilder("[");
                    // Values are appended through their string forms, so a null element becomes
                    // "null". For values a, b, c the result is "[a,b,c]" with no spaces. The
                    // do-while needs no first check because this branch already knows a second
                    // value exists.
                    builder.append(first);
                    do {
                        builder.append(',');
                        builder.append(iterator.next());
                    } while(iterator.hasNext());

                    formatter.appendField(builder.append(']').toString(), this.fieldName);
                }
            }

        }
    }

    @Override
    public void writeEntries(Object value, ContextLogFormatter formatter) {
        int currentMode = this.mode;
        if(currentMode != 1) {
            super.writeEntries(value, formatter);
        } else {
            KeyedValues values = (KeyedValues) value;
            // A null value writes nothing.
            if(values != null) {
                // Entries are read directly from the store's slot array at start() + index, so the
                // loop covers exactly end() - start() entries. A range whose start equals its end
                // writes nothing.
                EntryRange range = (EntryRange) values.backing.entries;
                int index = 0;
                while(index < range.end() - range.start()) {
                    if(index >= range.end() - range.start()) {
                        Utilities.throwNoSuchElement();
                        return;
                    }

                    Object element = range.store.slots[range.start() + index];
                    index++;
                    Map.Entry entry = (Map.Entry) element;
                    // Each entry value is cast to a Set, and every element becomes its own field
                    // under the same key, so {tag=[x,y]} writes tag=x and then tag=y.
                    if(!((Set) entry.getValue()).isEmpty()) {
                        for(Object item : (Set) entry.getValue()) {
                            formatter.appendField(item, (String) entry.getKey());
                        }
                        continue;
                    }

                    // A key without values is still written, with a null value
                    formatter.appendField(null, (String) entry.getKey());
                }
            }

        }
    }
}
