/*
 * Checked exception that carries only a message string.
 */
package unnamed;

public final class InvalidPayloadException extends Exception {
    public InvalidPayloadException(final String message) {
        super(message);
    }
}
