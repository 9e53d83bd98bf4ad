/*
 * Growable boolean buffer: ensureCapacity enlarges values, and toArray returns a copy trimmed to
 * size.
 */
package unnamed;

import java.util.Arrays;

public final class BooleanArrayBuilder extends Checks2 {
    public boolean[] values;
    public int size;

    @Override // unnamed.Checks2
    public final Object toArray() {
        return Arrays.copyOf(this.values, this.size);
    }

    @Override // unnamed.Checks2
    public final void ensureCapacity(int i) {
        boolean[] current = this.values;
        // Grows to the larger of the request and double the length: length 4 asked for 5 becomes
        // 8, asked for 10 becomes 10; size is not changed.
        if (current.length < i) {
            int doubled = current.length * 2;
            if (i < doubled) {
                i = doubled;
            }
            this.values = Arrays.copyOf(current, i);
        }
    }

    @Override // unnamed.Checks2
    public final int size() {
        return this.size;
    }
}
