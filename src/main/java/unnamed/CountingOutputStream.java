/*
 * Forwards every write to a wrapped OutputStream and, once that write returns, adds the number of
 * bytes written to each ByteCounter in the list; close closes the counters before the wrapped
 * stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public final class CountingOutputStream extends FilterOutput {
    public static final int DEFAULT_MODE = 0;
    public final ArrayList counters;

    public CountingOutputStream(OutputStream target, ArrayList counters) {
        super(target, 0);
        this.counters = counters;
        // The null check runs after super(target, 0), so a null target is rejected only after the
        // superclass has been built with it.
        Preconditions2.checkArgument(target != null, "Output was null");
    }

    @Override
    public final void close() throws IOException {
        // A counter whose close throws is ignored, so the remaining counters and the wrapped
        // stream are still closed.
        for (Object obj : this.counters) {
            ByteCounter counter = (ByteCounter) obj;
            try {
                counter.close();
            } catch (Throwable th) {
            }
        }
        super.close();
    }

    @Override
    public final void write(int oneByte) throws IOException {
        // Counting follows the delegate write, so a write that throws leaves every counter
        // unchanged.
        out.write(oneByte);
        for (Object obj : this.counters) {
            ((ByteCounter) obj).addBytes(1);
        }
    }

    @Override
    public final void write(byte[] bytes) throws IOException {
        out.write(bytes);
        for (Object obj : this.counters) {
            ((ByteCounter) obj).addBytes(bytes.length);
        }
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        // Only length is counted, not bytes.length: writing 10 bytes out of a 100-byte array adds
        // 10.
        out.write(bytes, offset, length);
        for (Object obj : this.counters) {
            ((ByteCounter) obj).addBytes(length);
        }
    }
}
