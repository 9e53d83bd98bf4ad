/*
 * Walks a source one element at a time, with kind choosing both the source type and what each step
 * returns. Kinds 0 and 1 read a CharSequenceWrapper bounded by its text length: kind 0 yields each
 * index as decimal text and kind 1 yields each character, each wrapped in a new
 * CharSequenceWrapper. Any other kind reads an IndexedList through size and get. The shared
 * position starts at 0 and moves forward once per successful next.
 */
package unnamed;

import java.util.Iterator;

public final class ElementIterator implements Iterator<Object> {
    public final Object source;
    public int position;
    /**
     * Any value other than 0 or 1 casts source to IndexedList, so the kind must match the object
     * passed as list or the cast throws ClassCastException.
     */
    public final int kind;

    public ElementIterator(Object list, int kind) {
        this.kind = kind;
        this.source = list;
        this.position = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.position < ((CharSequenceWrapper) this.source).text.length();
            case 1:
                return this.position < ((CharSequenceWrapper) this.source).text.length();
            default:
                return this.position < ((IndexedList) this.source).size();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                if (this.position < ((CharSequenceWrapper) this.source).text.length()) {
                    // Post-increment hands out the old position, so for text "ab" the calls return
                    // "0" and then "1", and position ends at 2.
                    int index = this.position++;
                    String indexText = String.valueOf(index);
                    return new CharSequenceWrapper(indexText);
                }

                Utilities.throwNoSuchElement();
                return null;
            case 1:
                if (this.position < ((CharSequenceWrapper) this.source).text.length()) {
                    int index = this.position++;
                    char c = ((CharSequenceWrapper) this.source).text.charAt(index);
                    String charText = String.valueOf(c);
                    return new CharSequenceWrapper(charText);
                }

                Utilities.throwNoSuchElement();
                return null;
            default:
                if (this.position < ((IndexedList) this.source).size()) {
                    int index = this.position;
                    this.position = index + 1;
                    return ((IndexedList) this.source).get(index);
                } else {
                    int index = this.position;
                    // The builder capacity is the 21-character prefix plus the index digits, for
                    // example 21 + 1 = 22 for index 7.
                    String message = ThemeAttributes.format(index, "Out of bounds index: ", new StringBuilder(21 + String.valueOf(index).length()));
                    Checks.failIndex(message);
                    return null;
                }
        }
    }
}
