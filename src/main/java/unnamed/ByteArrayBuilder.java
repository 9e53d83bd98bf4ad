/*
 * Growable byte buffer whose valid content is the first length bytes of buffer; toByteArray copies
 * out exactly that prefix.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayBuilder extends Checks2 {
    public byte[] buffer;
    public int length;

    @Override
    public final void ensureCapacity(int capacity) {
        byte[] bArr = this.buffer;
        if (bArr.length < capacity) {
            int doubled = bArr.length * 2;
            // Grows to double the old size, or to capacity if that is larger. For example, length
            // 8 with capacity 9 becomes 16, and length 8 with capacity 30 becomes 30.
            this.buffer = Arrays.copyOf(bArr, capacity < doubled ? doubled : capacity);
        }
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object toByteArray() {
        return Arrays.copyOf(this.buffer, this.length);
    }
}
