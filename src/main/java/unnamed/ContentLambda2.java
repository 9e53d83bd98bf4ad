/*
 * Draws one icon from a drawable resource id at a fixed size into a composition, or skips the
 * group when the caller's flags say nothing changed. The integer index picks a switch branch, but
 * all six branches run the same code, so every instance behaves the same whatever its index.
 */
package unnamed;

public final class ContentLambda2 implements TwoArgCallback {
    /**
     * Size passed to the size modifier, so the icon's width and height come from this value.
     */
    public final float size;
    /**
     * Drawable resource id handed to the painter lookup.
     */
    public final int iconRes;
    /**
     * Only selects a switch branch; it does not change the result.
     */
    public final int index;

    public ContentLambda2(float f, int i, int i2) {
        this.index = i2;
        this.iconRes = i;
        this.size = f;
    }

    @Override // unnamed.TwoArgCallback
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        int i2 = this.iconRes;
        float f = this.size;
        UnitResult unit = UnitResult.INSTANCE;
        // The second argument must be an Integer, or the cast throws; its low bits are change
        // flags from the caller.
        int intValue = ((Integer) obj2).intValue();
        boolean z = true;
        Palette palette = Palette.INSTANCE;
        switch (i) {
            case 0:
                ComposeNode composeNode = (ComposeNode) obj;
                // The two low bits equal to 2 clear z. For example, 2 gives false and 3 gives
                // true. The low bit alone is also passed on, so 2 calls shouldExecute(0, false).
                if ((intValue & 3) == 2) {
                    z = false;
                }
                if (composeNode.shouldExecute(1 & intValue, z)) {
                    // The same node is passed to both the painter lookup and the draw call, so the
                    // icon belongs to this node's group.
                    IconContent.draw(PainterResources.painterResource(i2, composeNode, 0), null, SizeModifiers.size(palette, f), 0L, composeNode, 56, 8);
                } else {
                    // When the node says not to execute, the whole group is skipped and nothing is
                    // drawn.
                    composeNode.skipToGroupEnd();
                }
                // Every branch returns the same unit singleton.
                return unit;
            // This case and every later one repeat case 0 line for line.
            case 1:
                ComposeNode composeNode2 = (ComposeNode) obj;
                if ((intValue & 3) == 2) {
                    z = false;
                }
                if (composeNode2.shouldExecute(1 & intValue, z)) {
                    IconContent.draw(PainterResources.painterResource(i2, composeNode2, 0), null, SizeModifiers.size(palette, f), 0L, composeNode2, 56, 8);
                } else {
                    composeNode2.skipToGroupEnd();
                }
                return unit;
            case 2:
                ComposeNode composeNode3 = (ComposeNode) obj;
                if ((intValue & 3) == 2) {
                    z = false;
                }
                if (composeNode3.shouldExecute(1 & intValue, z)) {
                    IconContent.draw(PainterResources.painterResource(i2, composeNode3, 0), null, SizeModifiers.size(palette, f), 0L, composeNode3, 56, 8);
                } else {
                    composeNode3.skipToGroupEnd();
                }
                return unit;
            case 3:
                ComposeNode composeNode4 = (ComposeNode) obj;
                if ((intValue & 3) == 2) {
                    z = false;
                }
                if (composeNode4.shouldExecute(1 & intValue, z)) {
                    IconContent.draw(PainterResources.painterResource(i2, composeNode4, 0), null, SizeModifiers.size(palette, f), 0L, composeNode4, 56, 8);
                } else {
                    composeNode4.skipToGroupEnd();
                }
                return unit;
            case 4:
                ComposeNode composeNode5 = (ComposeNode) obj;
                if ((intValue & 3) == 2) {
                    z = false;
                }
                if (composeNode5.shouldExecute(1 & intValue, z)) {
                    IconContent.draw(PainterResources.painterResource(i2, composeNode5, 0), null, SizeModifiers.size(palette, f), 0L, composeNode5, 56, 8);
                } else {
                    composeNode5.skipToGroupEnd();
                }
                return unit;
            default:
                ComposeNode composeNode6 = (ComposeNode) obj;
                if ((intValue & 3) == 2) {
                    z = false;
                }
                if (composeNode6.shouldExecute(1 & intValue, z)) {
                    IconContent.draw(PainterResources.painterResource(i2, composeNode6, 0), null, SizeModifiers.size(palette, f), 0L, composeNode6, 56, 8);
                } else {
                    composeNode6.skipToGroupEnd();
                }
                return unit;
        }
    }
}
