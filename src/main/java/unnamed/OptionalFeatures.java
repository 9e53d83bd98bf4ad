/*
 * Base class whose two feature checks return false unless a subclass overrides them.
 */
package unnamed;

public abstract class OptionalFeatures {
    public boolean isSupported() {
        return false;
    }

    public boolean canHandle(int[] iArr) {
        return false;
    }
}
