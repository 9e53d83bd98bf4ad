/*
 * IOException subtype that carries only a message, so IOException handlers also catch it.
 */
package unnamed;

import java.io.IOException;

public final class PayloadException extends IOException {
    public PayloadException(String message) {
        super(message);
    }
}
