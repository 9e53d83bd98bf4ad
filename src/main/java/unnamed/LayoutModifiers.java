/*
 * Holds shared fill and alignment modifiers, plus helpers that chain fill, padding and alignment
 * onto a TransformedValue through combine. Common cases reuse the static instances instead of
 * allocating. All other cases build a new FillSpec, SizeModifierElement or SizeModifier from the
 * given values.
 */
package unnamed;

public abstract class LayoutModifiers {
    public static final FillSpec fillHorizontal = new FillSpec(FillDirection.Horizontal, 1.0F);
    public static final FillSpec fillVertical = new FillSpec(FillDirection.Vertical, 1.0F);
    public static final FillSpec fillBoth = new FillSpec(FillDirection.Both, 1.0F);
    /**
     * Horizontal alignments pass 4 to AlignmentSpec, vertical ones pass 5 and two-axis ones pass
     * 6. Each SizeModifier also receives the same anchor its AlignmentSpec wraps.
     */
    public static final SizeModifier startAlignment = new SizeModifier(FillDirection.Horizontal, new AlignmentSpec(MapHelper.offsetStart, 4), MapHelper.offsetStart);
    public static final SizeModifier endAlignment = new SizeModifier(FillDirection.Horizontal, new AlignmentSpec(MapHelper.offsetNegative, 4), MapHelper.offsetNegative);
    public static final SizeModifier topAlignment = new SizeModifier(FillDirection.Vertical, new AlignmentSpec(MapHelper.insetZero, 5), MapHelper.insetZero);
    public static final SizeModifier bottomAlignment = new SizeModifier(FillDirection.Vertical, new AlignmentSpec(MapHelper.insetNegative, 5), MapHelper.insetNegative);
    public static final SizeModifier fillAlignment = new SizeModifier(FillDirection.Both, new AlignmentSpec(MapHelper.anchorCenter, 6), MapHelper.anchorCenter);
    public static final SizeModifier centerAlignment = new SizeModifier(FillDirection.Both, new AlignmentSpec(MapHelper.anchorBottomLeft, 6), MapHelper.anchorBottomLeft);

    public static final TransformedValue fillWeight(TransformedValue modifier, float weight) {
        // The comparison is exact: only a weight of precisely 1.0 reuses fillHorizontal. Any other
        // value, 0.5 for instance, gets its own FillSpec.
        if (weight == 1.0f) {
            return modifier.combine(fillHorizontal);
        }
        return modifier.combine(new FillSpec(FillDirection.Horizontal, weight));
    }

    public static final TransformedValue paddingVertical(TransformedValue modifier, float vertical) {
        // The vertical amount goes in the second and fourth slots, with zeros in the first and
        // third. paddingHorizontal mirrors this, using the first and third slots.
        return modifier.combine(new SizeModifierElement(0.0f, vertical, 0.0f, vertical, 5));
    }

    public static final TransformedValue paddingAll(TransformedValue modifier, float all) {
        return modifier.combine(new SizeModifierElement(all, all, all, all, true));
    }

    public static final TransformedValue paddingHorizontalVertical(TransformedValue modifier, float horizontal, float vertical) {
        return modifier.combine(new SizeModifierElement(horizontal, vertical, horizontal, vertical, true));
    }

    public static TransformedValue paddingVerticalOnly(TransformedValue modifier, float top, float bottom) {
        // Unlike the other padding helpers, this one puts NaN rather than zero in the first two
        // slots; top and bottom fill the third and fourth.
        return modifier.combine(new SizeModifierElement(Float.NaN, Float.NaN, top, bottom, true));
    }

    public static final TransformedValue paddingHorizontal(TransformedValue modifier, float horizontal) {
        return modifier.combine(new SizeModifierElement(horizontal, 0.0f, horizontal, 0.0f, 10));
    }

    public static TransformedValue alignmentModifier(TransformedValue modifier) {
        SizeModifier mod;
        // The alignment is fixed to anchorCenter here, so the shared fillAlignment is chosen. The
        // other branches come into play only if that value is changed.
        AnchorPoint alignment = MapHelper.anchorCenter;
        if (alignment.equals(MapHelper.anchorCenter)) {
            mod = LayoutModifiers.fillAlignment;
        } else if (alignment.equals(MapHelper.anchorBottomLeft)) {
            mod = centerAlignment;
        } else {
            mod = new SizeModifier(FillDirection.Both, new AlignmentSpec(alignment, 6), alignment);
        }
        return modifier.combine(mod);
    }

    /**
     * Returns the modifier alone instead of combining it onto a chain. With the offset fixed to
     * offsetStart, it yields the shared startAlignment.
     */
    public static TransformedValue horizontalAlignmentModifier() {
        SizeModifier mod;
        OffsetAnchor offset = MapHelper.offsetStart;
        if (ObjectsUtil.areEqual(offset, MapHelper.offsetStart)) {
            mod = startAlignment;
        } else if (ObjectsUtil.areEqual(offset, MapHelper.offsetNegative)) {
            mod = endAlignment;
        } else {
            mod = new SizeModifier(FillDirection.Horizontal, new AlignmentSpec(offset, 4), offset);
        }
        return mod;
    }
}
