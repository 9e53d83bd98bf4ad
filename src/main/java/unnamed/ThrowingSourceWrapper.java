/*
 * Wraps a source and records a failed read before rethrowing the exception unchanged. The
 * constructor chosen sets kind: kind 0 keeps the latest exception of any type in owner, while kind
 * 1 treats owner as a ProgressResponseBody and stores only IOExceptions in its pendingException
 * field.
 */
package unnamed;

import java.io.IOException;

public final class ThrowingSourceWrapper extends DelegatingSource {
    public final int kind;
    public Object owner;

    public ThrowingSourceWrapper(BufferedSourceHandle delegate) {
        super(delegate);
        kind = 0;
    }

    public ThrowingSourceWrapper(ProgressResponseBody progressResponseBody, Closeable2 delegate) {
        super(delegate);
        kind = 1;
        owner = progressResponseBody;
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        switch (kind) {
            case 0:
                try {
                    return super.read(sink, byteCount);
                } catch (Exception e) {
                    // Overwrites owner, so only the most recent failure is kept.
                    owner = e;
                    throw e;
                }
            default:
                try {
                    return super.read(sink, byteCount);
                } catch (Exception e) {
                    // Only I/O failures are remembered by the owning body.
                    if (e instanceof IOException) {
                        ((ProgressResponseBody) owner).pendingException = (IOException) e;
                    }
                    throw e;
                }
        }
    }
}
