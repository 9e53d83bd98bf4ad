/*
 * IOException that keeps the wrapped exception as its cause and adds an integer status code.
 */
package unnamed;

import java.io.IOException;

public final class StatusIOException extends IOException {
    public final int statusCode;

    public StatusIOException(IOException iOException, int statusCode) {
        super(iOException);
        this.statusCode = statusCode;
    }
}
