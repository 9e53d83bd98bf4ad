/*
 * Wraps a KeyData and delegates equality and hashing to it; loading the class first runs two
 * one-time initialisers.
 */
package unnamed;

public final class KeyWrapper {
    public final KeyData keyData;

    static {
        // Runs once when the class is initialised, before any instance exists.
        new Initializer().value.init();
        AudioUtil.init(0);
    }

    public KeyWrapper(KeyData keyData2) {
        this.keyData = keyData2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyWrapper)) {
            return false;
        }
        // Equality and hashCode both defer to keyData, so two wrappers of equal KeyData are
        // interchangeable as map keys.
        return this.keyData.equals(((KeyWrapper) obj).keyData);
    }

    @Override
    public final int hashCode() {
        return this.keyData.hashCode();
    }
}
