/*
 * Two-argument callback that casts its inputs to a scrollable layout and a float offset. It
 * evaluates the weighted items through AccountStore2, with the boolean argument false for mode 0
 * and true for any other mode.
 */
package unnamed;

public final class WeightedValueFunction implements TwoArgCallback {
    public final int modeFlag;
    public final WeightedItem[] items;

    public WeightedValueFunction(WeightedItem[] weightedItems, int mode) {
        this.modeFlag = mode;
        this.items = weightedItems;
    }

    @Override
    public final Object invoke(Object layout, Object scrollOffset) {
        int modeFlag = this.modeFlag;
        WeightedItem[] items = this.items;
        ScrollableLayout view = (ScrollableLayout) layout;
        // The second argument must be a Float; it is unboxed to a primitive float.
        float offset = ((Float) scrollOffset).floatValue();

        switch (modeFlag) {
            // Only 0 passes false; every other value, including negative ones, passes true.
            case 0:
                return AccountStore2.evaluate(view, false, items, offset);
            default:
                return AccountStore2.evaluate(view, true, items, offset);
        }
    }
}
