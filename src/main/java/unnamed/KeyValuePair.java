/*
 * Immutable pair whose key is normalized through AudioChannelMapper when it is built, and whose
 * equality and hash use both fields.
 */
package unnamed;

import j$.util.Objects;

public final class KeyValuePair {
    public final String key;
    public final String value;

    public KeyValuePair(String key, String value) {
        // Equality and hashing below see only the normalized key, so two keys that normalize alike
        // compare equal.
        this.key = AudioChannelMapper.normalize(key);
        this.value = value;
    }

    static {
        String defaultKey = AudioChannelMapper.defaultKey;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires exactly this class and compares both fields with Objects.equals, which treats
        // two nulls as equal.
        if (o != null && KeyValuePair.class == o.getClass()) {
            KeyValuePair keyValuePair = (KeyValuePair) o;
            if (Objects.equals(this.key, keyValuePair.key) && Objects.equals(this.value, keyValuePair.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result;
        int result2 = this.value.hashCode() * 31;
        String str = this.key;
        // A null key adds 0 to the hash.
        if (str != null) {
            result = str.hashCode();
        } else {
            result = 0;
        }
        return result + result2;
    }
}
