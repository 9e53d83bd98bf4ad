/*
 * Final pair of scaleX and skewX floats with value equality; c holds scale 1 and skew 0.
 */
package unnamed;

public final class TextGeometricTransform {
    public static final TextGeometricTransform c = new TextGeometricTransform(1.0f, 0.0f);
    public final float scaleX;
    public final float skewX;

    public TextGeometricTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextGeometricTransform)) {
            return false;
        }
        TextGeometricTransform textGeometricTransform = (TextGeometricTransform) obj;
        // Float == treats 0.0f and -0.0f as equal and NaN as unequal to itself, so a transform
        // with a NaN field only equals itself through the identity check above.
        return this.scaleX == textGeometricTransform.scaleX && this.skewX == textGeometricTransform.skewX;
    }

    public final int hashCode() {
        // Adding 0.0f turns -0.0f into +0.0f, so the two zeros that equals treats as equal also
        // hash alike.
        return Float.floatToIntBits(this.skewX + 0.0f) + (Float.floatToIntBits(this.scaleX + 0.0f) * 31);
    }

    public final String toString() {
        return "TextGeometricTransform(scaleX=" + this.scaleX + ", skewX=" + this.skewX + ")";
    }
}
