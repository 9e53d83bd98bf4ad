/*
 * IOException raised when CBOR bytes cannot be decoded, either wrapping a cause or carrying a
 * message.
 */
package unnamed;

import java.io.IOException;

public final class CborDecodeException extends IOException {
    public CborDecodeException(Exception cause) {
        super("Error in decoding CborValue from bytes", cause);
    }

    public CborDecodeException(String message) {
        super(message);
    }
}
