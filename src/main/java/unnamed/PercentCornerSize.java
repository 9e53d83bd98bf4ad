/*
 * Corner size given as a percentage from 0 to 100 of rw6.b(value); e.g. 25 percent of 80 gives 20.
 */
package unnamed;

public final class PercentCornerSize implements t71 {
    public final float percent;

    public PercentCornerSize(final float percent) {
        this.percent = percent;
        // The field is assigned before the range check runs.
        if (percent < 0.0f || percent > 100.0f) {
            Preconditions5.checkArgument("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public final float toPx(final long value, final Density3 density) {
        return rw6.b(value) * (this.percent / 100.0f);
    }

    @Override
    public final boolean equals(final Object o) {
        // Equality and hash both use the float's bits, so 0.0 and -0.0 count as different sizes.
        return this == o || (o instanceof PercentCornerSize && Float.compare(this.percent, ((PercentCornerSize)o).percent) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.percent);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }
}
