/*
 * Base layout policy whose four intrinsic size queries all throw IllegalStateException carrying
 * the constructor's message, so a layout asking it for intrinsic sizes fails instead of receiving
 * a value.
 */
package unnamed;

import java.util.List;

public abstract class UnsupportedMeasurePolicy implements LayoutPolicy
{
    public final String message;

    public UnsupportedMeasurePolicy(final String message) {
        this.message = message;
    }

    @Override
    public final int minIntrinsicHeight(final IntrinsicScope density, final List list, final int n) {
        // A null message throws NullPointerException from toString() instead.
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int maxIntrinsicWidth(final IntrinsicScope density, final List list, final int n) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int minIntrinsicWidth(final IntrinsicScope density, final List list, final int n) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int maxIntrinsicHeight(final IntrinsicScope density, final List list, final int n) {
        throw new IllegalStateException(this.message.toString());
    }
}
