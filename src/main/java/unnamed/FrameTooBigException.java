/*
 * Checked exception recording the size of a frame that was too big; the message includes that
 * size.
 */
package unnamed;

public final class FrameTooBigException extends Exception implements CopyableError {
    public final long size;

    public FrameTooBigException(long j) {
        this.size = j;
    }

    @Override // unnamed.CopyableError
    public final Throwable toThrowable() {
        // The copy keeps the same size and chains this instance as its cause, so both stack traces
        // are preserved.
        FrameTooBigException frameTooBigException = new FrameTooBigException(this.size);
        frameTooBigException.initCause(this);
        return frameTooBigException;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return "Frame is too big: " + this.size;
    }
}
