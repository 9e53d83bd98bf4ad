package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The stream a backup's inner payload is written into: it passes writes straight to the outer
 * archive's entry, and closing it only flushes, so the outer zip stays open for closeEntry().
 */
public final class PayloadOutputStream extends FilterOutput {
    public PayloadOutputStream(OutputStream out, int mode) {
        super(out, mode);
    }

    @Override
    public void close() throws IOException {
        flush();
    }
}
