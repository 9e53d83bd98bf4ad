/*
 * Value wrapper around a HorizontalBias. Equality compares alignments through
 * ObjectsUtil.areEqual, and the hash comes from the bias float's bits.
 */
package unnamed;

public final class HorizontalCrossAxisAlignment {
    public final HorizontalBias alignment;

    public HorizontalCrossAxisAlignment(HorizontalBias alignment) {
        this.alignment = alignment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HorizontalCrossAxisAlignment)) {
            return false;
        } else {
            HorizontalCrossAxisAlignment cast = (HorizontalCrossAxisAlignment) other;
            if (!ObjectsUtil.areEqual(alignment, cast.alignment)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Needs a non-null alignment because bias is read directly; floatToIntBits turns the float
        // into an int hash.
        return Float.floatToIntBits(alignment.bias);
    }

    @Override
    public final String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + this.alignment + ")";
    }
}
