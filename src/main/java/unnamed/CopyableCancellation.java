/*
 * CancellationException that carries a dispatcher. createCopy returns a new instance with the same
 * message and dispatcher and sets the original as its cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CopyableCancellation extends CancellationException implements CopyableError {
    public final transient CoroutineDispatcher details;

    public CopyableCancellation(String message, CoroutineDispatcher details) {
        super(message);
        this.details = details;
    }

    @Override
    public final Throwable createCopy() {
        // A null message becomes an empty string for the copy.
        String message = getMessage();
        Throwable th = new CopyableCancellation(message != null ? message : "", this.details);
        th.initCause(this);
        return th;
    }
}
