// Stand-in for Firebase Realtime Database (not served by the registries here).
package com.google.firebase.database;

/** The value a transaction reads and replaces. */
public final class MutableData {
    private Object value;

    public MutableData(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> valueType) {
        return convert(value, valueType);
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /** Numbers convert between the number kinds, boxed or primitive, as the database's own mapper does. */
    @SuppressWarnings("unchecked")
    static <T> T convert(Object value, Class<T> valueType) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (valueType == Long.class || valueType == long.class) return (T) Long.valueOf(number.longValue());
            if (valueType == Integer.class || valueType == int.class) return (T) Integer.valueOf(number.intValue());
            if (valueType == Double.class || valueType == double.class) return (T) Double.valueOf(number.doubleValue());
            if (valueType == Float.class || valueType == float.class) return (T) Float.valueOf(number.floatValue());
        }
        if (valueType.isInstance(value)) {
            return valueType.cast(value);
        }
        throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + valueType.getName());
    }
}
