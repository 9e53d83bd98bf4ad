// Stand-in for Firebase Realtime Database (not served by the registries here).
package com.google.firebase.database;

/** A failed database operation. */
public final class DatabaseError {
    public static final int DISCONNECTED = -4;
    public static final int UNAVAILABLE = -10;

    private final int code;
    private final String message;

    private DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static DatabaseError fromCode(int code) {
        return new DatabaseError(code, code == UNAVAILABLE ? "The service is unavailable" : "The operation had to be aborted due to a network disconnect");
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
