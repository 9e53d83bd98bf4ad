/*
 * Checked IOException subtype that carries only a message.
 */
package unnamed;

import java.io.IOException;

public final class StorageException extends IOException {
    private static final long serialVersionUID = -4338378848813561757L;

    public StorageException(String str) {
        super(str);
    }
}
