/*
 * Caps reads after mark at the mark's read limit. mark sets a remaining byte count, read and skip
 * shrink it, and reset removes the cap. Every read path uses clampToLimit to size a request and
 * consume to charge what it got.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
    // Integer.MIN_VALUE means no mark limit is in effect.
    public int remaining = Integer.MIN_VALUE;

    public LimitedInputStream(WrappedInputStream stream) {
        super(stream);
    }

    public final long clampToLimit(long n) {
        int current = this.remaining;
        if (current == 0) {
            // A spent limit reports end of stream as -1; the callers turn that into -1 for reads
            // and 0 for skip.
            return -1L;
        }
        if (current != Integer.MIN_VALUE && n > current) {
            // Example: after mark(10), read(buf, 0, 50) asks for 50 and is clamped to 10; a full
            // read then leaves remaining at 0.
            return (long) current;
        }
        return n;
    }

    public final void consume(long n) {
        int current = this.remaining;
        // A -1 result from the underlying stream leaves the count unchanged.
        if (current != Integer.MIN_VALUE && n != -1) {
            this.remaining = (int) (((long) current) - n);
        }
    }

    @Override
    public final int available() throws IOException {
        int current = this.remaining;
        if (current == Integer.MIN_VALUE) {
            return super.available();
        }
        // While a cap is active, available never reports more than the bytes left under it.
        return Math.min(current, super.available());
    }

    @Override
    public final synchronized void mark(int readLimit) {
        super.mark(readLimit);
        this.remaining = readLimit;
    }

    @Override
    public final int read() throws IOException {
        long n;
        n = clampToLimit(1L);
        if (n == -1) {
            return -1;
        }
        n = super.read();
        consume(1);
        return (int)n;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int clampToLimit = (int) clampToLimit((long) length);
        if (clampToLimit == -1) {
            return -1;
        }
        int read = super.read(buffer, offset, clampToLimit);
        consume((long) read);
        return read;
    }

    @Override
    public final synchronized void reset() throws IOException {
        super.reset();
        this.remaining = Integer.MIN_VALUE;
    }

    @Override
    public final long skip(long n) throws IOException {
        long clampToLimit = clampToLimit(n);
        if (clampToLimit == -1) {
            return 0;
        }
        long skip = super.skip(clampToLimit);
        consume(skip);
        return skip;
    }
}
