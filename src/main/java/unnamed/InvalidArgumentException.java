/*
 * Unchecked IllegalArgumentException subtype that carries a message and, optionally, a cause.
 */
package unnamed;

public class InvalidArgumentException extends IllegalArgumentException {
    public InvalidArgumentException(String errorMessage) {
        super(errorMessage);
    }

    public InvalidArgumentException(String errorMessage, Throwable cause) {
        super(errorMessage, cause);
    }
}
