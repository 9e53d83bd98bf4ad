/*
 * Lambda that hands out its byte array in one of two forms, chosen by kind: as a new input stream
 * or as its length.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public final class ByteArraySupplier extends LambdaBase implements Lambda0 {
    public final int kind;
    public final byte[] data;

    public ByteArraySupplier(int i, byte[] bArr) {
        super(0);
        this.kind = i;
        this.data = bArr;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        byte[] bArr = this.data;
        // Kind 0 builds a fresh ByteArrayInputStream on each call, so every caller reads from the
        // start; any other kind returns the array length boxed as a Long, for example 3 for a
        // three-byte array.
        switch (i) {
            case 0:
                return new ByteArrayInputStream(bArr);
            case 1:
                return Long.valueOf(bArr.length);
            default:
                return Long.valueOf(bArr.length);
        }
    }
}
