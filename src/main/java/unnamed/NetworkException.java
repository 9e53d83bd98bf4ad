/*
 * IOException for network failures carrying a mutable retryable flag, false unless a caller sets
 * it.
 */
package unnamed;

import java.io.IOException;

public class NetworkException extends IOException {
	public boolean retryable;

	public NetworkException(String message) {
		super(message);
	}

	public NetworkException(String message, Throwable cause) {
		super(message, cause);
	}
}
