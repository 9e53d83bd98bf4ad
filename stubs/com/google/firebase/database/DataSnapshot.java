// Stand-in for Firebase Realtime Database (not served by the registries here).
package com.google.firebase.database;

/** A read value at a location: a plain value or a map of children. */
public final class DataSnapshot {
    private final String key;
    private final Object value;

    public DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        Object child = value instanceof java.util.Map ? ((java.util.Map<?, ?>) value).get(path) : null;
        return new DataSnapshot(path, child);
    }

    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> valueType) {
        return MutableData.convert(value, valueType);
    }
}
