/*
 * Decides separately whether an exception or an error response is worth retrying.
 */
package unnamed;

public interface ErrorFilter {
    boolean isRetryableException(Exception exception);

    boolean isRetryableResponse(ErrorResponse errorResponse);
}
