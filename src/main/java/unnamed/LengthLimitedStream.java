/*
 * Output stream that forwards bytes to a sink while counting them against a declared content
 * length, where -1 means no limit. write rejects data that would go past the length, and close
 * rejects a body that fell short. Both share the body's chunked flag, which close sets and which
 * write and flush check before touching the sink.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;

public final class LengthLimitedStream extends OutputStream {
    /**
     * Running total of accepted bytes, raised before each sink write.
     */
    public long bytesWritten;
    public final long contentLength;
    public final ie0 sink;
    public final SizedRequestBody body;

    public LengthLimitedStream(SizedRequestBody sizedRequestBody, long j, ie0 sink) {
        this.contentLength = j;
        this.sink = sink;
        this.body = sizedRequestBody;
    }

    @Override
    public final void close() throws ProtocolException {
        // Set before the length check, so the stream counts as closed even when close throws.
        this.body.chunked = true;
        long j = this.contentLength;
        if (j != -1) {
            long received = this.bytesWritten;
            if (received < j) {
                throw new ProtocolException(StringBuilders.surround(j, "expected ", " bytes but received ").append(received).toString());
            }
        }
        this.sink.close();
    }

    @Override
    public final void flush() {
        if (this.body.chunked) {
            return;
        }
        this.sink.flush();
    }

    @Override
    public final void write(byte[] bArr, int i, int length) throws ProtocolException, SocketTimeoutException {
        if (this.body.chunked) {
            Logger3.fail("closed");
            return;
        }
        long j = length;
        long limit = this.contentLength;
        // With a limit of 10 and 8 bytes already written, a 4-byte write gives 12, which is more
        // than 10, so it throws and reports 12 received.
        if (limit == -1 || this.bytesWritten + j <= limit) {
            this.bytesWritten += j;
            try {
                this.sink.write(bArr, i, length);
                return;
            } catch (InterruptedIOException e) {
                // An interrupted sink write surfaces as a SocketTimeoutException with the same
                // message.
                throw new SocketTimeoutException(e.getMessage());
            }
        }
        throw new ProtocolException(StringBuilders.surround(limit, "expected ", " bytes but received ").append(this.bytesWritten + j).toString());
    }

    @Override
    public final void write(int i) throws ProtocolException, SocketTimeoutException {
        // Only the low eight bits of i are written.
        write(new byte[]{(byte) i}, 0, 1);
    }
}
