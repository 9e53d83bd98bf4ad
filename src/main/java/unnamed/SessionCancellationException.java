/*
 * CancellationException carrying an integer code and a ScopeState reason, built without a detail
 * message.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class SessionCancellationException extends CancellationException {
    public final ScopeState reason;
    public final int code;

    public SessionCancellationException(int code, ScopeState reason) {
        this.code = code;
        this.reason = reason;
    }
}
