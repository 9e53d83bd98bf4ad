/*
 * Key that pairs a string with a KeyScope. The constructor always uses KeyScope.DEFAULT, so two
 * keys match exactly when their strings are equal; equals and hashCode use both parts, and a null
 * key fails in hashCode.
 */
package unnamed;

public final class ScopedKey {
    public final String key;
    public final KeyScope scope;

    public ScopedKey(String key) {
        this.scope = KeyScope.DEFAULT;
        this.key = key;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof ScopedKey) {
            ScopedKey scopedKey = (ScopedKey) object;
            return scope.equals(scopedKey.scope) && key.equals(scopedKey.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return scope.hashCode() ^ key.hashCode();
    }
}
