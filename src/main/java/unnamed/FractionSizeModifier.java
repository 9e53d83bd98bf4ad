/*
 * Narrows the incoming constraints before measuring the child, then reports the child's measured a
 * and b as this layout's size. The four intrinsic-size methods hand off unchanged to matching o12
 * helpers, and only v applies the fraction. On each axis the maximum is scaled, rounded and
 * clamped back into the incoming min..max range. The axis is skipped when its z31 check fails or
 * when orientation excludes it.
 */
package unnamed;

/**
 * Sizes its content to a fraction of the incoming maximum constraints in the
 * directions selected by {@code orientation}.
 */
public final class FractionSizeModifier extends gq4 implements wr3 {

    public zr1 orientation;
    /**
     * Multiplier on the incoming maximum. Because of the clamp, values above 1 settle at the
     * maximum and small values settle at the minimum.
     */
    public float sizeFraction;

    @Override
    public final int M(y54 intrinsicScope, yd4 measurable, int i) {
        return o12.e(this, intrinsicScope, measurable, i);
    }

    @Override
    public final int V(y54 intrinsicScope, yd4 measurable, int i) {
        return o12.f(this, intrinsicScope, measurable, i);
    }

    @Override
    public final int G(y54 intrinsicScope, yd4 measurable, int i) {
        return o12.c(this, intrinsicScope, measurable, i);
    }

    @Override
    public final int b(y54 intrinsicScope, yd4 measurable, int i) {
        return o12.d(this, intrinsicScope, measurable, i);
    }

    @Override
    public final ee4 v(fe4 measureScope, yd4 measurable, long j) {
        int minWidth;
        int maxWidth;
        // The width is pinned only when z31.d(j) holds and orientation is not Vertical. For
        // example, upper 300, lower 0 and fraction 0.5 give min = max = 150; with a lower bound of
        // 200 the width is lifted to 200.
        if (z31.d(j) && this.orientation != zr1.Vertical) {
            int width = Math.round(z31.h(j) * this.sizeFraction);
            int lowerWidth = z31.j(j);
            int upperWidth = z31.h(j);
            if (width < lowerWidth) {
                width = lowerWidth;
            }
            if (width > upperWidth) {
                width = upperWidth;
            }
            minWidth = width;
            maxWidth = width;
        } else {
            // Otherwise the incoming width range passes through unchanged.
            minWidth = z31.j(j);
            maxWidth = z31.h(j);
        }
        int minHeight;
        int maxHeight;
        // Height follows the same rule, using z31.c and the height bounds, and is skipped when
        // orientation is Horizontal.
        if (z31.c(j) && this.orientation != zr1.Horizontal) {
            int height = Math.round(z31.g(j) * this.sizeFraction);
            int lowerHeight = z31.i(j);
            int upperHeight = z31.g(j);
            if (height < lowerHeight) {
                height = lowerHeight;
            }
            if (height > upperHeight) {
                height = upperHeight;
            }
            minHeight = height;
            maxHeight = height;
        } else {
            minHeight = z31.i(j);
            maxHeight = z31.g(j);
        }
        // The child is measured with the adjusted bounds. Its placeable's a and b become this
        // layout's reported size, and placement is delegated to an ne wrapper around that
        // placeable.
        vo5 placeable = measurable.t(c41.a(minWidth, maxWidth, minHeight, maxHeight));
        int i3 = placeable.a;
        int i4 = placeable.b;
        ne placement = new ne(placeable, 2);
        return measureScope.u(i3, i4, u02.a, placement);
    }
}
