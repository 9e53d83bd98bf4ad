/*
 * Holds one key together with two values seen for it, and builds an IllegalArgumentException
 * naming both pairs; the exception is returned, not thrown.
 */
package unnamed;

public final class DuplicateKeyHolder {
    public final Object key, value, conflictingValue;

    public DuplicateKeyHolder(Object key, Object value, Object conflictingValue) {
        this.key = key;
        this.value = value;
        this.conflictingValue = conflictingValue;
    }

    public final IllegalArgumentException duplicateKeyError() {
        return new IllegalArgumentException(
                "Multiple entries with same key: " + key + "=" + value + " and " + key + "=" + conflictingValue);
    }
}
