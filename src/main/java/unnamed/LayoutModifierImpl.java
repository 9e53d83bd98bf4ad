/*
 * A layout modifier node whose measurement runs the function held in measureBlock, while each of
 * its four intrinsic-size queries hands this node and its arguments to the matching LogHelper
 * method.
 */
package unnamed;

public final class LayoutModifierImpl extends BaseModifierNode implements LayoutModifier {
    public Function3 measureBlock;

    @Override // unnamed.LayoutModifier
    public final int maxIntrinsicHeight(RootMeasurable rootMeasurable, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return LogHelper.maxIntrinsicHeight(this, rootMeasurable, intrinsicMeasurable, i);
    }

    @Override // unnamed.LayoutModifier
    public final int maxIntrinsicWidth(RootMeasurable rootMeasurable, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return LogHelper.maxIntrinsicWidth(this, rootMeasurable, intrinsicMeasurable, i);
    }

    @Override // unnamed.LayoutModifier
    public final int minIntrinsicHeight(RootMeasurable rootMeasurable, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return LogHelper.minIntrinsicHeight(this, rootMeasurable, intrinsicMeasurable, i);
    }

    @Override // unnamed.LayoutModifier
    public final int minIntrinsicWidth(RootMeasurable rootMeasurable, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return LogHelper.minIntrinsicWidth(this, rootMeasurable, intrinsicMeasurable, i);
    }

    @Override
    public final String toString() {
        // The block is printed through its own toString, so an unset block shows as null.
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ')';
    }

    @Override // unnamed.LayoutModifier
    public final LayoutSnapshot measure(MeasureScope measureScope, IntrinsicMeasurable intrinsicMeasurable, long j) {
        // The packed long constraints are wrapped in a Constraints object before the call. The
        // result is cast to LayoutSnapshot, so a block that returns anything else throws
        // ClassCastException, and an unset block throws NullPointerException.
        return (LayoutSnapshot) ((Function3) this.measureBlock).invoke(measureScope, intrinsicMeasurable, new Constraints(j));
    }
}
