/*
 * Unchecked exception with a message and optional cause, both passed straight to RuntimeException.
 */
package unnamed;

public final class RuntimeFailureException extends RuntimeException {

    public RuntimeFailureException(final String message) {
        super(message);
    }

    public RuntimeFailureException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
