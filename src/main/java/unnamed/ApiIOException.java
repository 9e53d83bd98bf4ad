/*
 * Builds exceptions that carry a numeric error code and a subcode for failed I/O. fromIOException
 * picks the code from the type and message of a caught IOException, and uses that code to choose
 * which subclass to return.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class ApiIOException extends BaseHttpException {
    /**
     * Kept next to the code passed to the parent. The no-argument constructor sets it to 1.
     */
    public final int errorSubcode;

    public static ApiIOException fromIOException(IOException exception, int errorSubcode) {
        String message = exception.getMessage();
        // SocketTimeoutException is tested first because it is itself an InterruptedIOException;
        // in the other order, timeouts would get 1004 instead of 2002. matches() needs the whole
        // lowercased message to fit the pattern, so "Cleartext HTTP traffic to host not permitted"
        // gives 2007, while a null message gives 2001.
        int errorCode = exception instanceof SocketTimeoutException ? 2002 : (exception instanceof InterruptedIOException ? 1004 : (message == null || !ComposeUtils.toAsciiLowerCase(message).matches("cleartext.*not permitted.*") ? 2001 : 2007));
        if(errorCode == 2007) {
            // The cleartext case always uses subcode 1, whatever errorSubcode the caller passed.
            return new CleartextNotPermittedException("Cleartext HTTP traffic not permitted. See https://developer.android.com/guide/topics/media/issues/cleartext-not-permitted", exception, 2007, 1);
        }
        return new ApiIOException(exception, errorCode, errorSubcode);
    }

    public ApiIOException() {
        this.errorSubcode = 1;
    }

    // The generic code 2000 becomes 2001 when the subcode is 1
    public ApiIOException(IOException cause, int errorCode, int errorSubcode) {
        super((errorCode == 2000 ? (errorSubcode == 1 ? 2001 : 2000) : errorCode), cause);
        this.errorSubcode = errorSubcode;
    }

    public ApiIOException(String message, int errorCode, int errorSubcode) {
        super(message, (errorCode == 2000 ? (errorSubcode == 1 ? 2001 : 2000) : errorCode));
        this.errorSubcode = errorSubcode;
    }

    public ApiIOException(String message, IOException cause, int errorCode, int errorSubcode) {
        super(message, cause, (errorCode == 2000 ? (errorSubcode == 1 ? 2001 : 2000) : errorCode));
        this.errorSubcode = errorSubcode;
    }
}
