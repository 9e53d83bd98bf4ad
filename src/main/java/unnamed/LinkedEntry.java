/*
 * Immutable key-value map entry carrying public next and previous links for chaining entries into
 * a doubly linked list; key and value are fixed at construction and setValue always throws.
 */
package unnamed;

import java.util.Map;

public final class LinkedEntry implements Map.Entry {
    public LinkedEntry next;
    public LinkedEntry previous;

    /**
     * The key of this entry
     */
    public final Object key;

    /**
     * The value of this entry
     */
    public final Object value;

    public LinkedEntry(Object key, Object value) {
        super();
        this.key = key;
        this.value = value;
    }

    /**
     * Equal only to another LinkedEntry with equal key and value; the links play no part, and key
     * and value must be non-null because both are dereferenced.
     */
    @Override
    public final boolean equals(Object object) {
        boolean result;

        if (object != this) {
            result = false;
            if (object instanceof LinkedEntry) {
                LinkedEntry other = (LinkedEntry) object;
                result = this.key.equals(other.key) && this.value.equals(other.value);
            }
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    /**
     * XOR of the key and value hashes, the Map.Entry hash rule; like equals it ignores the links.
     */
    @Override
    public final int hashCode() {
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object object) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.key);
        stringBuilder.append("=");
        stringBuilder.append(this.value);
        return stringBuilder.toString();
    }
}
