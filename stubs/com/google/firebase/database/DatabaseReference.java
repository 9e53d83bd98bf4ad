// Stand-in for Firebase Realtime Database (not served by the registries here).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A location in the database. The stand-in keeps the data in its FirebaseDatabase's in-memory
 * tree: writes store at once (null removes, ServerValue.TIMESTAMP becomes the clock's time),
 * single reads and transactions run against the stored value. Keys and paths behave as the
 * library's.
 */
public final class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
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
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** A child under a new unique key. */
    public DatabaseReference push() {
        return child("-" + UUID.randomUUID().toString().replace("-", "").substring(0, 19));
    }

    public Task<Void> setValue(Object value) {
        synchronized (database) {
            Map<String, Object> parent = database.root;
            String[] parts = path.split("/");
            for (int i = 0; i < parts.length - 1; i++) {
                Object next = parent.get(parts[i]);
                if (!(next instanceof Map)) {
                    if (value == null) {
                        return Tasks.forResult(null);
                    }
                    next = new LinkedHashMap<String, Object>();
                    parent.put(parts[i], next);
                }
                parent = (Map<String, Object>) next;
            }
            Object stored = toStored(value);
            if (stored == null) {
                parent.remove(parts[parts.length - 1]);
            } else {
                parent.put(parts[parts.length - 1], stored);
            }
        }
        return Tasks.forResult(null);
    }

    /** The value stored at this location, or null. */
    Object read() {
        synchronized (database) {
            Object node = database.root;
            for (String part : path.split("/")) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
            }
            return node;
        }
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        listener.onDataChange(new DataSnapshot(getKey(), read()));
    }

    public void runTransaction(Transaction.Handler handler, boolean fireLocalEvents) {
        Object committed;
        boolean success;
        synchronized (database) {
            Transaction.Result result = handler.doTransaction(new MutableData(read()));
            success = result.isSuccess();
            if (success) {
                setValue(result.getData().getValue());
            }
            committed = read();
        }
        handler.onComplete(null, success, new DataSnapshot(getKey(), committed));
    }

    /** Maps become this tree's own maps, lists plain lists, the server time placeholder the time. */
    private static Object toStored(Object value) {
        if (ServerValue.TIMESTAMP.equals(value)) {
            return System.currentTimeMillis();
        }
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = toStored(entry.getValue());
                if (child != null) {
                    copy.put(String.valueOf(entry.getKey()), child);
                }
            }
            return copy.isEmpty() ? null : copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) value) {
                copy.add(toStored(item));
            }
            return copy;
        }
        return value;
    }

    @Override
    public String toString() {
        return "/" + path;
    }
}
