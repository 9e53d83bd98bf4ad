/*
 * Holds a key with two conflicting values and builds, without throwing, an
 * IllegalArgumentException naming both, e.g. "Multiple entries with same key: a=1 and a=2".
 */
package unnamed;

public final class DuplicateKeyEntry {

    public final Object key;
    public final Object value;
    public final Object otherValue;

    public DuplicateKeyEntry(Object obj, Object obj2, Object obj3) {
        this.key = obj;
        this.value = obj2;
        this.otherValue = obj3;
    }

    public final IllegalArgumentException createException() {
        return new IllegalArgumentException("Multiple entries with same key: " + this.key + '=' + this.value + " and " + this.key + '=' + this.otherValue);
    }
}
