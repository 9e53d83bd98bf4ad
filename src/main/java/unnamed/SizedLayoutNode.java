/*
 * Layout modifier node that measures its child at fixed sizes taken from two states multiplied by
 * scale. Each axis whose state is absent or holds Integer.MAX_VALUE falls back to the incoming
 * constraints. The intrinsic-size overrides all forward to LogHelper.
 */
package unnamed;

public final class SizedLayoutNode extends BaseModifierNode implements MeasuringNode {
    public float scale;

    public ReadOnlyState maxWidth;
    public ReadOnlyState minWidth;

    @Override
    public final int G(RootMeasurable scope, yd4 measurable, int size) {
        return LogHelper.c(this, scope, measurable, size);
    }

    @Override
    public final int M(RootMeasurable scope, yd4 measurable, int size) {
        return LogHelper.e(this, scope, measurable, size);
    }

    @Override
    public final LayoutSnapshot measure(fe4 scope, yd4 measurable, long constraints) {
        ReadOnlyState widthState = this.maxWidth;
        int width;
        // Integer.MAX_VALUE marks the width as unset; otherwise, e.g. a value of 100 with scale
        // 1.5, the width becomes Math.round(150.0) = 150.
        if (widthState != null && ((Number) widthState.getValue()).intValue() != Integer.MAX_VALUE) {
            width = Math.round(((Number) widthState.getValue()).floatValue() * this.scale);
        } else {
            width = Integer.MAX_VALUE;
        }

        ReadOnlyState heightState = this.minWidth;
        int height;
        // The minWidth state supplies the height here, scaled the same way.
        if (heightState != null && ((Number) heightState.getValue()).intValue() != Integer.MAX_VALUE) {
            height = Math.round(((Number) heightState.getValue()).floatValue() * this.scale);
        } else {
            height = Integer.MAX_VALUE;
        }

        int minWidth = width != Integer.MAX_VALUE ? width : ConstraintsReader.minWidth(constraints);
        int minHeight = height != Integer.MAX_VALUE ? height : ConstraintsReader.minHeight(constraints);

        // A set size is used as both min and max, so the child gets exactly that size even outside
        // the incoming constraints; an unset axis keeps the incoming min and max.
        MeasuredChild placeable = measurable.t(ConstraintsUtil.create(minWidth,
                width == Integer.MAX_VALUE ? ConstraintsReader.maxWidth(constraints) : width, minHeight,
                height == Integer.MAX_VALUE ? ConstraintsReader.maxHeight(constraints) : height));
        return scope.u(placeable.width, placeable.height, u02.a, new PlaceableAction(placeable, 5));
    }

    @Override
    public final int b(RootMeasurable scope, yd4 measurable, int size) {
        return LogHelper.d(this, scope, measurable, size);
    }

    @Override
    public final int V(RootMeasurable scope, yd4 measurable, int size) {
        return LogHelper.f(this, scope, measurable, size);
    }
}
