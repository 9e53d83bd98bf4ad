/*
 * IOException subclass built from either a message or a cause, both passed straight to
 * IOException.
 */
package unnamed;

import java.io.IOException;

public final class ParseIOException extends IOException
{
    public ParseIOException(final String message) {
        super(message);
    }
    
    public ParseIOException(final Throwable cause) {
        super(cause);
    }
}
