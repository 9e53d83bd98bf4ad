/*
 * Counts the bytes written through to the wrapped stream and reports the running total to a
 * callback after each array write.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ProgressOutputStream extends FilterOutputStream {
    public long bytesWritten;
    public final ValueCallback progressListener;

    public ProgressOutputStream(OutputStream outputStream, ValueCallback valueCallback) {
        super(outputStream);
        this.progressListener = valueCallback;
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        // The count grows only after the underlying write returns, so a failed write adds nothing;
        // for example, writes of 100 then 50 bytes report 100, then 150.
        this.out.write(bArr, i, i2);
        long j = this.bytesWritten + i2;
        this.bytesWritten = j;
        this.progressListener.invoke(Long.valueOf(j));
    }
}
