/*
 * Exception that wraps a causing throwable and passes it to the base.
 */
package unnamed;

public final class InitializationException extends BaseException {
    public InitializationException(Throwable cause) {
        super(cause);
    }
}
