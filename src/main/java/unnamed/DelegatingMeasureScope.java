/*
 * Combines a wrapped mi3 with a fixed layout direction to act as a measure scope. The
 * single-letter methods forward unchanged to the wrapped object, and getLayoutDirection returns
 * the stored direction. S builds the layout result from a requested size, and u is S without a
 * result callback.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.Map;

public final class DelegatingMeasureScope implements fe4, mi3 {
    public final mi3 density;
    public final LayoutDirection direction;

    public DelegatingMeasureScope(mi3 density, LayoutDirection direction) {
        this.density = density;
        this.direction = direction;
    }

    @Override
    public final float B(int value) {
        return this.density.B(value);
    }

    @Override
    public final float C(float value) {
        return this.density.C(value);
    }

    @Override
    public final float F() {
        return this.density.F();
    }

    @Override
    public final boolean H() {
        return this.density.H();
    }

    @Override
    public final float J(float value) {
        return this.density.J(value);
    }

    @Override
    public final LayoutSnapshot S(int width, int height, Map alignmentLines, UnaryFunction resultCallback, UnaryFunction placementCallback) {
        // Negative sizes are clamped to 0 first, so only sizes above 16777215 reach the failure;
        // for example -5 becomes 0, while 16777216 sets bit 24 and fails.
        width = Math.max(width, 0);
        height = Math.max(height, 0);
        // Each dimension has to fit into 24 bits.
        if ((width & -16777216) != 0 || (height & -16777216) != 0) {
            Checks.fail("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }

        // The snapshot receives the clamped width and height, the alignment lines and the result
        // callback as given.
        return new FixedLayoutSnapshot(width, height, alignmentLines, resultCallback);
    }

    @Override
    public final int U(float value) {
        return this.density.U(value);
    }

    @Override
    public final long Y(long value) {
        return this.density.Y(value);
    }

    @Override
    public final float a() {
        return this.density.a();
    }

    @Override
    public final float b0(long value) {
        return this.density.b0(value);
    }

    @Override
    public final float m(long value) {
        return this.density.m(value);
    }

    @Override
    public final LayoutSnapshot u(int width, int height, Map alignmentLines, UnaryFunction placementCallback) {
        return this.S(width, height, alignmentLines, null, placementCallback);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.direction;
    }

    @Override
    public final long w(float value) {
        return this.density.w(value);
    }
}
