/*
 * Measures one ConstraintLayout child for the constraint solver. measureChild turns a widget's
 * horizontal and vertical dimension behaviours into Android MeasureSpecs, measures the widget's
 * companion view and writes width, height and baseline into a MeasureResult. The padding and size
 * fields are input the caller must set before measureChild runs. With layout flag 256 set and the
 * previous measurement still valid, the stored widget size is reused without measuring. Otherwise
 * measured sizes are clamped to the widget's min and max, may be re-derived from its dimension
 * ratio, and the view is measured again with exact specs if either size changed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WidgetMeasurer {
    public final ConstraintLayout layout;
    public final ConstraintLayout parentLayout;
    /**
     * Set by the caller before measureChild. paddingTop plus paddingBottom is the vertical padding
     * passed to getChildMeasureSpec, and paddingWidth is the horizontal padding.
     */
    public int paddingTop;
    public int paddingBottom;
    public int paddingWidth;
    public int paddingHeight;
    /**
     * Parent MeasureSpecs from which getChildMeasureSpec derives child specs when a dimension
     * wraps or fills.
     */
    public int widthSize;
    public int heightSize;

    public WidgetMeasurer(ConstraintLayout layout, ConstraintLayout parentLayout) {
        this.layout = layout;
        this.parentLayout = parentLayout;
    }

    /**
     * Decides whether a view last measured with measureSpec would measure the same under
     * otherMeasureSpec. Identical specs match; otherwise only a new EXACTLY spec following an
     * AT_MOST or UNSPECIFIED one matches, and only if its size equals the widget's current size.
     * Example: last AT_MOST 300, new EXACTLY 120, size 120 gives true; size 110 gives false.
     */
    public static boolean isMeasureSpecCompatible(int measureSpec, int otherMeasureSpec, int size) {
        if (measureSpec == otherMeasureSpec) {
            return true;
        }
        int mode = View.MeasureSpec.getMode(measureSpec);
        int otherSize = View.MeasureSpec.getSize(otherMeasureSpec);
        int otherMode = View.MeasureSpec.getMode(otherMeasureSpec);
        if (otherMode == View.MeasureSpec.EXACTLY && (mode == View.MeasureSpec.AT_MOST || mode == View.MeasureSpec.UNSPECIFIED)) {
            return size == otherSize;
        }
        return false;
    }

    public final void measureChild(ConstraintWidget widget, MeasureResult measure) {
        ConstraintAnchor rightAnchor = widget.rightAnchor;
        ConstraintAnchor leftAnchor = widget.leftAnchor;
        // A gone widget (8 is View.GONE) reports zero size and baseline and its view is not
        // measured.
        if (widget.visibility == 8) {
            measure.measuredWidth = 0;
            measure.measuredHeight = 0;
            measure.measuredBaseline = 0;
            return;
        }
        // Without a parent nothing is written, so measure keeps whatever values it held.
        if (widget.parent == null) {
            return;
        }
        final int horizontalDimensionBehaviour = measure.horizontalBehaviour;
        final int verticalDimensionBehaviour = measure.verticalBehaviour;
        int widthConstraintContent = measure.horizontalDimension;
        int heightConstraintContent = measure.verticalDimension;
        int baseline;
        int measuredHeight;
        int measuredWidth;
        int horizontalDimension;
        int verticalDimension;
        int childWidthSpec;
        int childHeightSpec;
        final int heightPadding = paddingTop + paddingBottom;
        final int widthPadding = paddingWidth;
        final View child = widget.companionView;
        // Ordinal 0 uses the dimension the solver already chose as an exact size. Ordinal 1 wraps
        // within the parent spec minus padding, and 2 starts as wrap but may be pinned. Ordinal 3
        // fills the parent spec (-1 is MATCH_PARENT) minus padding and margins, and any other
        // ordinal yields spec 0, which is UNSPECIFIED with size 0.
        switch (EnumHelper.ordinal(horizontalDimensionBehaviour)) {
            case 0:
                childWidthSpec = View.MeasureSpec.makeMeasureSpec(widthConstraintContent, View.MeasureSpec.EXACTLY);
                break;
            case 1:
                childWidthSpec = ViewGroup.getChildMeasureSpec(widthSize, widthPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case 2:
                childWidthSpec = ViewGroup.getChildMeasureSpec(widthSize, widthPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
                boolean shouldDoWrap = widget.matchDefaultWidth == 1;
                final int measureStrategy = measure.measureStrategy;
                // Under strategies 1 and 2, the current widget width becomes an exact spec in any
                // of these cases: strategy is 2, the match default is not 1, the view's measured
                // height already equals the widget height, or the widget is in a horizontal chain.
                if (measureStrategy == 1 || measureStrategy == 2) {
                    final boolean otherDimensionStable = child.getMeasuredHeight() == widget.getHeight();
                    if (measure.measureStrategy == 2
                            || !shouldDoWrap
                            || (shouldDoWrap && otherDimensionStable)
                            || widget.isInHorizontalChain()) {
                        childWidthSpec = View.MeasureSpec.makeMeasureSpec(widget.getWidth(), View.MeasureSpec.EXACTLY);
                    }
                }
                break;
            case 3:
                // Both anchors' margins are subtracted, with a missing anchor counting as 0. With
                // paddingWidth 20, left margin 8 and right margin 16, the child gets the parent
                // spec minus 44.
                childWidthSpec = ViewGroup.getChildMeasureSpec(
                        widthSize,
                        widthPadding + (rightAnchor != null ? (leftAnchor != null ? leftAnchor.margin : 0) + rightAnchor.margin : (leftAnchor != null ? leftAnchor.margin : 0)),
                        -1
                );
                break;
            default:
                childWidthSpec = 0;
                break;
        }

        switch (EnumHelper.ordinal(verticalDimensionBehaviour)) {
            case 0:
                childHeightSpec = View.MeasureSpec.makeMeasureSpec(heightConstraintContent, View.MeasureSpec.EXACTLY);
                break;
            case 1:
                childHeightSpec = ViewGroup.getChildMeasureSpec(heightSize, heightPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case 2:
                childHeightSpec = ViewGroup.getChildMeasureSpec(heightSize, heightPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
                boolean shouldDoWrap = widget.matchDefaultHeight == 1;
                final int measureStrategy = measure.measureStrategy;
                // Mirrors the width logic: the widget height is pinned exactly under the same
                // conditions, checking width stability and vertical chains instead.
                if (measureStrategy == 1 || measureStrategy == 2) {
                    final boolean otherDimensionStable = child.getMeasuredWidth() == widget.getWidth();
                    if (measure.measureStrategy == 2
                            || !shouldDoWrap
                            || (shouldDoWrap && otherDimensionStable)
                            || widget.isInVerticalChain()) {
                        childHeightSpec = View.MeasureSpec.makeMeasureSpec(
                                widget.getHeight(),
                                View.MeasureSpec.EXACTLY
                        );
                    }
                }
                break;
            case 3:
                childHeightSpec = ViewGroup.getChildMeasureSpec(
                        heightSize,
                        heightPadding + (widget.bottomAnchor != null ? (widget.topAnchor != null ? widget.topAnchor.margin : 0) + widget.bottomAnchor.margin : (widget.topAnchor != null ? widget.topAnchor.margin : 0)),
                        -1
                );
                break;
            default:
                childHeightSpec = 0;
                break;
        }

        final ConstraintWidget parent = (ConstraintWidgetContainer) widget.parent;
        // Reuse shortcut, applied only with layout flag 256. If the view's measured size and
        // baseline already equal the widget's, both sizes are below the parent's, no measure was
        // requested and each new spec is compatible with the last one used, the stored widget
        // values are returned without measuring.
        if (parent != null && FlagUtils.hasFlag(layout.y, 256)
                && (child.getMeasuredWidth() == widget.getWidth())
                && (child.getMeasuredWidth() < parent.getWidth())
                && (child.getMeasuredHeight() == widget.getHeight())
                && (child.getMeasuredHeight() < parent.getHeight())
                && (child.getBaseline() == widget.baselineDistance)
                && !widget.isMeasureRequested()
                && isMeasureSpecCompatible(widget.lastHorizontalSpec, childWidthSpec, widget.getWidth())
                && isMeasureSpecCompatible(widget.lastVerticalSpec, childHeightSpec, widget.getHeight())
        ) {
            measure.measuredWidth = widget.getWidth();
            measure.measuredHeight = widget.getHeight();
            measure.measuredBaseline = widget.baselineDistance;
            return;
        }

        // These compare raw behaviour values, not the ordinals used in the switches above. A ratio
        // applies only to a dimension with behaviour 3 when dimensionRatio is positive.
        boolean horizontalMatchConstraintsPercent = horizontalDimensionBehaviour == 3;
        boolean verticalMatchConstraintsPercent = verticalDimensionBehaviour == 3;
        boolean verticalDimensionKnown = verticalDimensionBehaviour == 4 || verticalDimensionBehaviour == 1;
        boolean horizontalDimensionKnown = horizontalDimensionBehaviour == 4 || horizontalDimensionBehaviour == 1;
        boolean horizontalRatio = horizontalMatchConstraintsPercent && widget.dimensionRatio > 0.0F;
        boolean verticalRatio = verticalMatchConstraintsPercent && widget.dimensionRatio > 0.0F;

        if (child == null) {
            return;
        }

        final ConstraintLayoutParams constraintLayoutParams = (ConstraintLayoutParams) child.getLayoutParams();

        // Step one. Lets get the size of child.
        final int measureStrategy = measure.measureStrategy;
        // When neither strategy 1 nor 2 applies and both dimensions have behaviour 3 with match
        // default 0, the view is not measured and reports zero width, height and baseline.
        if (measureStrategy != 1
                && measureStrategy != 2
                && horizontalMatchConstraintsPercent && widget.matchDefaultWidth == 0
                && verticalMatchConstraintsPercent && widget.matchDefaultHeight == 0
        ) {
            baseline = 0;
            measuredHeight = 0;
            measuredWidth = 0;
        } else {
            child.measure(childWidthSpec, childHeightSpec);
            // Recording the specs just used lets the reuse shortcut compare against them on the
            // next pass.
            widget.lastHorizontalSpec = childWidthSpec;
            widget.lastVerticalSpec = childHeightSpec;
            widget.measureRequested = false;

            final int childMeasuredWidth = child.getMeasuredWidth();
            final int childMeasuredHeight = child.getMeasuredHeight();
            baseline = child.getBaseline();

            measuredWidth = childMeasuredWidth;
            // Only positive bounds apply, and min is applied before max, so when min exceeds max
            // the max wins. A 50 px view with min 80 and max 60 ends at 60.
            horizontalDimension = widget.minWidth;
            if (horizontalDimension > 0) {
                measuredWidth = Math.max(horizontalDimension, measuredWidth);
            }

            horizontalDimension = widget.maxWidth;
            if (horizontalDimension > 0) {
                measuredWidth = Math.min(horizontalDimension, measuredWidth);
            }

            measuredHeight = childMeasuredHeight;
            verticalDimension = widget.minHeight;
            if (verticalDimension > 0) {
                measuredHeight = Math.max(verticalDimension, measuredHeight);
            }
            verticalDimension = widget.maxHeight;
            if (verticalDimension > 0) {
                measuredHeight = Math.min(verticalDimension, measuredHeight);
            }

            //  Lets fix this child's size.
            if (!FlagUtils.hasFlag(layout.y, 1)) {
                // Unless layout flag 1 is set, a ratio dimension is derived from the known other
                // dimension and rounded half up. Height 100 with ratio 1.5 gives width 150, and
                // width 200 with ratio 1.5 gives height 133.
                if (horizontalRatio && verticalDimensionKnown) {
                    measuredWidth = (int) ((measuredHeight * widget.dimensionRatio) + 0.5f);
                } else if (verticalRatio && horizontalDimensionKnown) {
                    measuredHeight = (int) ((measuredWidth / widget.dimensionRatio) + 0.5f);
                }
            }

            // If clamping or the ratio changed a dimension, only the changed ones become EXACTLY
            // specs and the view is measured again. The sizes are then read back from the view,
            // since a view may settle on a size other than the one requested.
            if (childMeasuredWidth != measuredWidth || childMeasuredHeight != measuredHeight) {
                if (childMeasuredWidth != measuredWidth) {
                    childWidthSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY);
                }
                if (childMeasuredHeight != measuredHeight) {
                    childHeightSpec = View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY);
                }
                child.measure(childWidthSpec, childHeightSpec);
                widget.lastHorizontalSpec = childWidthSpec;
                widget.lastVerticalSpec = childHeightSpec;
                widget.measureRequested = false;

                measuredWidth = child.getMeasuredWidth();
                measuredHeight = child.getMeasuredHeight();
                baseline = child.getBaseline();
            }
        }

        // getBaseline returns -1 when the view has no baseline. In the unmeasured branch baseline
        // is 0, so that widget counts as aligned.
        boolean baselineAligned = baseline != -1;

        // Set out dimension of child.
        measure.needsSolverPass = (measuredWidth != widthConstraintContent || measuredHeight != heightConstraintContent);
        // needsBaseline marks the result aligned even when baseline is -1. A known baseline that
        // differs from the widget's stored distance also forces a solver pass.
        if (constraintLayoutParams.needsBaseline) {
            baselineAligned = true;
        }
        if (baselineAligned && baseline != -1) {
            if (widget.baselineDistance != baseline) {
                // If they are equal we don't need to rerun this widget.
                measure.needsSolverPass = true;
            }
        }
        // The GONE and reuse paths above set only width, height and baseline, leaving
        // measuredHasBaseline and needsSolverPass unchanged; the parent-less path writes nothing.
        measure.measuredWidth = measuredWidth;
        measure.measuredHeight = measuredHeight;
        measure.measuredHasBaseline = baselineAligned;
        measure.measuredBaseline = baseline;
    }

}
