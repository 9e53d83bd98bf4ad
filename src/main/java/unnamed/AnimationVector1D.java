/*
 * A mutable float vector with a single component. Index 0 reads and writes value; any other index
 * reads as 0 and is ignored on write, and b reports a size of 1. c returns a fresh zero vector,
 * while d zeroes this one in place.
 */
package unnamed;

public final class AnimationVector1D extends dl {
    public float value;

    @Override
    public float a(int index) {
        if (index == 0) {
            return this.value;
        }
        return 0.0f;
    }

    @Override
    public int b() {
        return 1;
    }

    public AnimationVector1D(float v) {
        this.value = v;
    }

    public boolean equals(Object other) {
        return (other instanceof AnimationVector1D) && ((AnimationVector1D) other).value == this.value;
    }

    public int hashCode() {
        return Float.floatToIntBits(this.value);
    }

    public String toString() {
        return "AnimationVector1D: value = " + this.value;
    }

    @Override
    public dl c() {
        // The new vector is independent of this one, so changing either never affects the other.
        return new AnimationVector1D(0.0f);
    }

    @Override
    public void d() {
        this.value = 0.0f;
    }

    @Override
    public void e(int index, float value) {
        if (index == 0) {
            this.value = value;
        }
    }
}
