/*
 * Abstract FilterOutputStream that stores an integer mode for subclasses and passes array writes
 * to the wrapped stream in one call, so the base class's per-byte loop is skipped.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public abstract class FilterOutput extends FilterOutputStream {
    public final int mode;

    // Writes straight to the wrapped stream instead of byte by byte
    @Override
    public void write(byte[] buffer) throws IOException {
        out.write(buffer);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        out.write(buffer, offset, count);
    }


    public FilterOutput(OutputStream stream, int mode) {
        super(stream);
        this.mode = mode;
    }


}
