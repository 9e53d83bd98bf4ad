package unnamed;

import java.io.IOException;

/**
 * A failed backup or restore, with the reason in {@link #code}.
 */
public final class BackupException extends IOException {
    public final BackupErrorCode code;

    public BackupException(BackupErrorCode code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public BackupException(BackupErrorCode code, String message) {
        this(code, message, (Throwable) null);
    }

    /**
     * The form that compiled default-argument calls use: bit 2 of defaultsMask leaves the message
     * out (null); the cause is always left out.
     */
    public BackupException(BackupErrorCode code, String message, int defaultsMask) {
        this(code, (defaultsMask & 2) != 0 ? null : message, (Throwable) null);
    }
}
