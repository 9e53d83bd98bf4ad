/*
 * Value wrapper around one packed int. Two instances are equal exactly when their ints match, the
 * hash is the int itself, and toString frames it as PointerKeyboardModifiers(packedValue=N).
 */
package unnamed;

/**
 * Keyboard modifier state packed into a single int.
 */
public final class PointerKeyboardModifiers {
    public final int packedValue;

    public PointerKeyboardModifiers(int packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof PointerKeyboardModifiers) {
            int otherValue = ((PointerKeyboardModifiers) o).packedValue;
            if (this.packedValue == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return packedValue;
    }

    @Override
    public final String toString() {
        return StringFormat.surround(packedValue, "PointerKeyboardModifiers(packedValue=", ")");
    }
}
