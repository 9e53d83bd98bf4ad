/*
 * Unchecked exception that wraps a throwable under a fixed message and keeps the original as its
 * cause.
 */
package unnamed;

public final class ExternalCodeException extends RuntimeException {
    private static final long serialVersionUID = -7530898992688511851L;

    public ExternalCodeException(Throwable th) {
        super("Unexpected exception thrown by non-Glide code", th);
    }
}
