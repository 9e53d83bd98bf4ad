/*
 * Singleton key equal to any DefaultKey instance, with a fixed hash computed over a constant array
 * of false flags and nulls.
 */
package unnamed;

import java.util.Arrays;

public final class DefaultKey
implements Keyed {
    public static final DefaultKey INSTANCE = new DefaultKey();

    @Override
    public final boolean equals(Object object) {
        if (object == this) return true;
        if (object instanceof DefaultKey ^ true) return false;
        if (!Strings.equal(null, null)) return false;
        if (!Strings.equal(null, null)) return false;
        if (!Strings.equal(null, null)) return false;
        if (!Strings.equal(null, null)) return false;
        if (!Strings.equal(null, null)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The array never varies, so every instance gets the same hash, which agrees with equals
        // treating all instances as equal.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
