/*
 * Output stream that discards every byte written but still checks arguments: array writes fail on
 * a null array and pass their bounds to a range checker. The variant field only picks which helper
 * class does that range check; the description text is the same for every variant.
 */
package unnamed;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {
    public final int variant;

    public NullOutputStream(int i) {
        super();
        this.variant = i;
    }

    private final void checkIndex(int i) {
    }

    private final void checkLength(int i) {
    }

    private final void checkPosition(int i) {
    }

    @Override
    public final String toString() {
        switch (this.variant) {
            case 0:
                return "ByteStreams.nullOutputStream()";
            case 1:
                return "ByteStreams.nullOutputStream()";
            default:
                return "ByteStreams.nullOutputStream()";
        }
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) {
        switch (this.variant) {
            case 0:
                // getClass() acts as a null check: it throws NullPointerException for a null array
                // before any range check.
                bytes.getClass();
                // Bounds are passed as start, end and size; writing 3 bytes from offset 2 of an
                // 8-byte array gives (2, 5, 8).
                Assertions.checkRange(offset, offset + length, bytes.length);
                return;
            case 1:
                bytes.getClass();
                Preconditions4.checkRange(offset, offset + length, bytes.length);
                return;
            default:
                bytes.getClass();
                StreamCloser.checkRange(offset, offset + length, bytes.length);
                return;
        }
    }

    @Override
    public final void write(byte[] bytes) {
        switch (this.variant) {
            case 0:
                bytes.getClass();
                return;
            case 1:
                bytes.getClass();
                return;
            default:
                bytes.getClass();
                return;
        }
    }

    @Override
    public final void write(int i) {
        // Single-byte writes are dropped without any check in every variant.
        switch (this.variant) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
