/*
 * Counts bytes read through a wrapped stream and reports the running total to a listener after
 * each bulk read; mark and reset keep the count in step with the stream position.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CountingInputStream extends FilterInputStream {
    public long count;
    public long markCount;
    public final ProgressListener listener;

    @Override
    public final void mark(final int readlimit) {
        super.mark(readlimit);
        this.markCount = this.count;
    }

    @Override
    public final int read(final byte[] array, final int off, final int len) throws IOException {
        final int read = super.read(array, off, len);
        // End of stream returns -1, which adds nothing, yet the listener still gets the unchanged
        // total.
        this.count += Math.max(read, 0);
        this.listener.invoke(this.count);
        return read;
    }

    @Override
    public final void reset() throws IOException {
        super.reset();
        this.count = this.markCount;
    }

    public CountingInputStream(final InputStream inputStream, final ProgressListener listener) {
        super(inputStream);
        inputStream.getClass();
        this.listener = listener;
        this.markCount = -1L;
    }
}
