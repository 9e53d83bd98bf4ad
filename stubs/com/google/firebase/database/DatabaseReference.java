// Stand-in for Firebase Realtime Database (not served by the registries here).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * A location in the database. The stand-in has no server to reach: writes fail, reads and
 * transactions are cancelled with UNAVAILABLE. Keys and paths behave as the library's.
 */
public final class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /** The last part of the path; null for the root. */
    public String getKey() {
        if (path.isEmpty()) {
            return null;
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** A child under a new unique key. */
    public DatabaseReference push() {
        return child("-" + UUID.randomUUID().toString().replace("-", "").substring(0, 19));
    }

    public Task<Void> setValue(Object value) {
        return Tasks.forException(DatabaseError.fromCode(DatabaseError.UNAVAILABLE).toException());
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        listener.onCancelled(DatabaseError.fromCode(DatabaseError.UNAVAILABLE));
    }

    public void runTransaction(Transaction.Handler handler, boolean fireLocalEvents) {
        handler.onComplete(DatabaseError.fromCode(DatabaseError.UNAVAILABLE), false, null);
    }

    @Override
    public String toString() {
        return "/" + path;
    }
}
