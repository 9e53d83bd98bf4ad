/*
 * Places constraint widgets by walking outward from anchors whose positions are already resolved.
 * solveHorizontalWidget and solveVerticalWidget take one widget and visit every anchor that
 * depends on its two side anchors (and, vertically, its baseline). Each dependent is pinned at a
 * margin offset when attached on one side, handed to the centered or aligned helpers when attached
 * on both, or skipped; each placement then recurses into the placed widget. The horizontalSolved
 * and verticalSolved flags stop a finished widget from being walked again. The class also holds a
 * lazily created shared SolverImpl, a Parcel decoding helper and a byte-stream start-code scanner.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;
import java.util.HashSet;

public abstract class LayoutSolver {
    /**
     * Shared MeasureResult; the solve methods below allocate a fresh MeasureResult for each
     * measurement instead of reusing this one.
     */
    public static final MeasureResult tempRegistry = new MeasureResult();
    /**
     * getInstance creates this on first use while holding the class monitor and reuses it
     * afterwards.
     */
    public static SolverImpl instance;

    // Whether the widget's size is known well enough to measure it directly.
    public static boolean isDimensionResolved(ConstraintWidget widget) {
        int w1Dimension = widget.dimensionBehaviors[0];
        int w1Dimension2 = widget.dimensionBehaviors[1];
        ConstraintWidget parent = widget.parent;
        ConstraintWidget constraintParent = null;
        if (parent != null) {
            constraintParent = (VirtualWidget) parent;
        }
        if (constraintParent != null) {
            int parentHorizontalBehavior = constraintParent.dimensionBehaviors[0];
        }
        if (constraintParent != null) {
            int parentVerticalBehavior = constraintParent.dimensionBehaviors[1];
        }
        // An axis counts as solvable when its behavior is 1 or 2, or when the widget reports that
        // axis determined. It also counts when the behavior is 3 with default 0, no ratio and a
        // dangling dimension, or behavior 3 with default 1 and canMatchTo accepting the current
        // size.
        boolean canSolveHorizontally = w1Dimension == 1 || widget.isHorizontallyDetermined() || w1Dimension == 2
                || w1Dimension == 3 && widget.matchConstraintDefaultWidth == 0 && widget.dimensionRatio == 0.0f && widget.hasDanglingDimension(0)
                || w1Dimension == 3 && widget.matchConstraintDefaultWidth == 1 && widget.canMatchTo(0, widget.getWidth());
        boolean canSolveVertically = w1Dimension2 == 1 || widget.isVerticallyDetermined() || w1Dimension2 == 2
                || w1Dimension2 == 3 && widget.matchConstraintDefaultHeight == 0 && widget.dimensionRatio == 0.0f && widget.hasDanglingDimension(1)
                || w1Dimension2 == 3 && widget.matchConstraintDefaultHeight == 1 && widget.canMatchTo(1, widget.getHeight());
        // With a positive dimensionRatio one solvable axis is enough; otherwise both axes must be
        // solvable, so ratio 0 with only the width solvable returns false.
        return widget.dimensionRatio > 0.0f && (canSolveHorizontally || canSolveVertically) || canSolveHorizontally && canSolveVertically;
    }

    public static Source parseParcelable(byte[] bytes, Parcelable.Creator creator) {
        Preconditions4.checkNotNull(creator);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // The read position must be reset to 0 after unmarshall so createFromParcel starts at the
        // first copied byte.
        parcel.setDataPosition(0);
        Source result = (Source) creator.createFromParcel(parcel);
        // Returns the parcel to the platform pool once the creator has finished reading from it.
        parcel.recycle();
        return result;
    }

    // Returns the index of the next 00 00 01 start code, or endPosition if there is none.
    public static int findNextStartCode(ByteBuffer data, int startPosition, int endPosition) {
        int zeroCounter = 0;
        for (int i = startPosition; i < endPosition; i++) {
            // Masking with 255 turns the signed byte into 0..255 so the comparisons with 0 and 1
            // see the real value.
            int currentByte = data.get(i) & 255;
            // A 1 after two or more consecutive zeros ends the search at i - 2, the first of the
            // last two zeros. For bytes 00 00 00 01 starting at 0, the result is 1, not 0.
            if (zeroCounter >= 2 && currentByte == 1) {
                return i - 2;
            }
            if (currentByte == 0) {
                zeroCounter++;
            } else {
                zeroCounter = 0;
            }
        }
        // Also returned when startPosition is at or past endPosition, because the loop never runs.
        return endPosition;
    }

    /**
     * Resolves positions for everything hanging off this widget's two horizontal anchors, depth
     * first; finalPass is only passed along to the helpers and recursive calls, and level grows by
     * one per step.
     */
    public static void solveHorizontalWidget(int level, WidgetMeasurer measurer, ConstraintWidget widget, boolean finalPass) {
        // A widget already marked solved returns at once.
        if (widget.horizontalSolved) {
            return;
        }
        // A deferred widget is measured before its anchors are read, but only when
        // isDimensionResolved allows it.
        if (!(widget instanceof VirtualWidget) && widget.isDeferred() && isDimensionResolved(widget)) {
            VirtualWidget.measureWidget(widget, measurer, new MeasureResult());
        }
        // getAnchor(2) and getAnchor(4) supply the two anchors whose dependents are walked; their
        // origins are read once and reused for every dependent.
        ConstraintAnchor left = widget.getAnchor(2);
        ConstraintAnchor right = widget.getAnchor(4);
        int leftPos = left.getOrigin();
        int rightPos = right.getOrigin();
        HashSet<ConstraintAnchor> leftToRight = left.dependents;
        // Dependents are placed only from an anchor whose own position is resolved.
        if (leftToRight != null && left.resolved) {
            for (ConstraintAnchor target : leftToRight) {
                ConstraintWidget widget2 = target.owner;
                int level2 = level + 1;
                // isRoot decides both the early measurement and whether a behavior-3 dependent
                // bypasses the aligned solver.
                boolean isRoot = isDimensionResolved(widget2);
                ConstraintAnchor left2 = widget2.left;
                ConstraintAnchor right2 = widget2.right;
                if (widget2.isDeferred() && isRoot) {
                    VirtualWidget.measureWidget(widget2, measurer, new MeasureResult());
                }
                // The opposite side of the dependent widget is anchored to a resolved position.
                boolean bothSidesResolved = target == left2 && right2.target != null && right2.target.resolved
                        || target == right2 && left2.target != null && left2.target.resolved;
                int horizontalBehavior2 = widget2.dimensionBehaviors[0];
                // A behavior-3 dependent whose size is not settled is never placed directly. It
                // goes to solveHorizontalAligned only when its min and max are non-negative, it
                // has visibility 8 or default 0 with no ratio, it is unsolved and both sides are
                // resolved; otherwise it is skipped.
                if (horizontalBehavior2 == 3 && !isRoot) {
                    if (horizontalBehavior2 == 3 && widget2.matchMaxWidth >= 0 && widget2.matchMinWidth >= 0
                            && (widget2.visibility == 8 || widget2.matchConstraintDefaultWidth == 0 && widget2.dimensionRatio == 0.0f)
                            && !widget2.isHorizontallySolved() && bothSidesResolved && !widget2.isHorizontallySolved()) {
                        // The widget being walked is passed as the parent whose width the
                        // percentage branch reads.
                        solveHorizontalAligned(level2, widget, measurer, widget2, finalPass);
                    }
                    continue;
                }
                // Deferred dependents that were not measured above are left unplaced here.
                if (widget2.isDeferred()) {
                    continue;
                }
                // Attached only by its left anchor: the dependent starts at this anchor's origin
                // plus its margin and keeps its width, so origin 100, margin 16 and width 40 give
                // 116..156.
                if (target == left2 && right2.target == null) {
                    int x1 = left2.getMargin() + leftPos;
                    widget2.setHorizontalDimension(x1, widget2.getWidth() + x1);
                    solveHorizontalWidget(level2, measurer, widget2, finalPass);
                    continue;
                }
                // Attached only by its right anchor: its right edge sits the margin before
                // leftPos, so leftPos 100, margin 8 and width 50 give 42..92.
                if (target == right2 && left2.target == null) {
                    int x1 = leftPos - right2.getMargin();
                    widget2.setHorizontalDimension(x1 - widget2.getWidth(), x1);
                    solveHorizontalWidget(level2, measurer, widget2, finalPass);
                    continue;
                }
                // Attached on both sides with the far side already resolved, the slack is split by
                // bias.
                if (bothSidesResolved && !widget2.isHorizontallySolved()) {
                    solveHorizontalCentered(level2, measurer, widget2, finalPass);
                }
            }
        }
        // A GuidelineWidget neither walks its second anchor's dependents nor gets marked solved
        // here.
        if (!(widget instanceof GuidelineWidget)) {
            HashSet<ConstraintAnchor> rightToLeft = right.dependents;
            // Same cases as the first loop, but both one-sided placements measure from rightPos
            // instead of leftPos.
            if (rightToLeft != null && right.resolved) {
                for (ConstraintAnchor target2 : rightToLeft) {
                    ConstraintWidget widget3 = target2.owner;
                    int level3 = level + 1;
                    boolean isRoot2 = isDimensionResolved(widget3);
                    ConstraintAnchor left3 = widget3.left;
                    ConstraintAnchor right3 = widget3.right;
                    if (widget3.isDeferred() && isRoot2) {
                        VirtualWidget.measureWidget(widget3, measurer, new MeasureResult());
                    }
                    boolean bothSidesResolved2 = target2 == left3 && right3.target != null && right3.target.resolved
                            || target2 == right3 && left3.target != null && left3.target.resolved;
                    int horizontalBehavior3 = widget3.dimensionBehaviors[0];
                    if (horizontalBehavior3 == 3 && !isRoot2) {
                        if (horizontalBehavior3 == 3 && widget3.matchMaxWidth >= 0 && widget3.matchMinWidth >= 0
                                && (widget3.visibility == 8 || widget3.matchConstraintDefaultWidth == 0 && widget3.dimensionRatio == 0.0f)
                                && !widget3.isHorizontallySolved() && bothSidesResolved2 && !widget3.isHorizontallySolved()) {
                            solveHorizontalAligned(level3, widget, measurer, widget3, finalPass);
                        }
                        continue;
                    }
                    if (widget3.isDeferred()) {
                        continue;
                    }
                    if (target2 == left3 && right3.target == null) {
                        int x12 = left3.getMargin() + rightPos;
                        widget3.setHorizontalDimension(x12, widget3.getWidth() + x12);
                        solveHorizontalWidget(level3, measurer, widget3, finalPass);
                        continue;
                    }
                    if (target2 == right3 && left3.target == null) {
                        int x12 = rightPos - right3.getMargin();
                        widget3.setHorizontalDimension(x12 - widget3.getWidth(), x12);
                        solveHorizontalWidget(level3, measurer, widget3, finalPass);
                        continue;
                    }
                    if (bothSidesResolved2 && !widget3.isHorizontallySolved()) {
                        solveHorizontalCentered(level3, measurer, widget3, finalPass);
                    }
                }
            }
            // Set only after all dependents are handled, so a recursive call that reaches this
            // widget during the walk still passes the guard at the top.
            widget.horizontalSolved = true;
        }
    }

    /**
     * Places a widget attached on both sides between its two resolved targets, shifted by
     * horizontalBias, and then walks its own dependents. Both anchor targets must be non-null
     * because their origins are read directly.
     */
    public static void solveHorizontalCentered(int level, WidgetMeasurer measurer, ConstraintWidget widget, boolean finalPass) {
        float left = widget.horizontalBias;
        ConstraintAnchor leftAnchor = widget.left;
        int leftTarget = leftAnchor.target.getOrigin();
        ConstraintAnchor rightAnchor = widget.right;
        int rightTarget = rightAnchor.target.getOrigin();
        int left2 = leftAnchor.getMargin() + leftTarget;
        int right = rightTarget - rightAnchor.getMargin();
        // When both targets share one position, margins are dropped and the widget is centered on
        // it with bias 0.5.
        if (leftTarget == rightTarget) {
            left = 0.5f;
            left2 = leftTarget;
            right = rightTarget;
        }
        int width = widget.getWidth();
        int space = (right - left2) - width;
        // If the inner edges cross, the gap is measured in reverse and the widget is laid out from
        // left2 toward smaller positions.
        if (left2 > right) {
            space = (left2 - right) - width;
        }
        // Positive slack rounds half up by truncating bias * space + 0.5, while negative slack
        // just truncates toward zero. With left2 0, right 100, width 40 and bias 0.3, space is 60,
        // the offset is (int) 18.5 = 18 and the span is 18..58. With left2 100 and right 0, the
        // same numbers give 82 down to 42.
        int offset = (int) (space > 0 ? left * space + 0.5f : space * left);
        int x1 = left2 > right ? left2 - offset : left2 + offset;
        widget.setHorizontalDimension(x1, left2 > right ? x1 - width : x1 + width);
        solveHorizontalWidget(level + 1, measurer, widget, finalPass);
    }

    /**
     * Sizes and places a behavior-3 widget inside the gap between its resolved targets, then walks
     * its dependents; parent is the widget whose dependents are being walked.
     */
    public static void solveHorizontalAligned(int level, ConstraintWidget parent, WidgetMeasurer measurer, ConstraintWidget widget, boolean finalPass) {
        float left = widget.horizontalBias;
        ConstraintAnchor leftAnchor = widget.left;
        int leftTarget = leftAnchor.target.getOrigin();
        int left2 = leftAnchor.getMargin() + leftTarget;
        ConstraintAnchor rightAnchor = widget.right;
        int right = rightAnchor.target.getOrigin() - rightAnchor.getMargin();
        // A negative gap leaves the widget unset and unwalked.
        if (right >= left2) {
            int width = widget.getWidth();
            // A widget with visibility 8 keeps its current width and skips both the mode sizing
            // and the min and max clamps.
            if (widget.visibility != 8) {
                int i = widget.matchConstraintDefaultWidth;
                // Mode 2 takes horizontalBias times half the reference width, so bias 0.5 with a
                // 400-wide reference gives 100. The reference is the walked widget when it is a
                // VirtualWidget, otherwise that widget's own parent.
                if (i == 2) {
                    int parentWidth = 0;
                    if (parent instanceof VirtualWidget) {
                        parentWidth = parent.getWidth();
                    } else {
                        parentWidth = parent.parent.getWidth();
                    }
                    width = (int) (widget.horizontalBias * 0.5f * parentWidth);
                } else if (i == 0) {
                    width = right - left2;
                }
                // The minimum always applies; a maximum of 0 or less means no upper bound.
                int minWidth = widget.matchMinWidth;
                width = Math.max(minWidth, width);
                int maxWidth = widget.matchMaxWidth;
                if (maxWidth > 0) {
                    width = Math.min(maxWidth, width);
                }
            }
            // Slack is split by bias with half-up rounding. For a gap of 10..110, a width clamped
            // to 60 and bias 0.5, the slack of 40 gives (int) 20.5 = 20, so the widget spans
            // 30..90; a minimum larger than the gap makes the slack negative.
            int x12 = ((int) ((right - left2 - width) * left + 0.5f)) + left2;
            widget.setHorizontalDimension(x12, x12 + width);
            solveHorizontalWidget(level + 1, measurer, widget, finalPass);
        }
    }

    /**
     * Vertical counterpart of solveHorizontalCentered using verticalBias and the top and bottom
     * targets; it takes no finalPass.
     */
    public static void solveVerticalCentered(int level, WidgetMeasurer measurer, ConstraintWidget widget) {
        int topMargin;
        int bottomMargin;
        float left = widget.verticalBias;
        ConstraintAnchor top = widget.top;
        int topTarget = top.target.getOrigin();
        ConstraintAnchor bottom = widget.bottom;
        int bottomTarget = bottom.target.getOrigin();
        int topMargin2 = top.getMargin() + topTarget;
        int bottomMargin2 = bottomTarget - bottom.getMargin();
        // bottomMargin receives the start position and topMargin the end. When both targets are
        // equal, both take the shared position, margins are dropped and bias becomes 0.5.
        if (topTarget == bottomTarget) {
            left = 0.5f;
            bottomMargin = topTarget;
            topMargin = bottomTarget;
        } else {
            bottomMargin = topMargin2;
            topMargin = bottomMargin2;
        }
        int height = widget.getHeight();
        int space = (topMargin - bottomMargin) - height;
        if (bottomMargin > topMargin) {
            space = (bottomMargin - topMargin) - height;
        }
        int offset = (int) (space > 0 ? left * space + 0.5f : space * left);
        int t1 = bottomMargin + offset;
        int t2 = t1 + height;
        // With crossed edges the widget is laid out downward from bottomMargin, so t2 ends up
        // smaller than t1.
        if (bottomMargin > topMargin) {
            t1 = bottomMargin - offset;
            t2 = t1 - height;
        }
        widget.setVerticalDimension(t1, t2);
        solveVerticalWidget(level + 1, measurer, widget);
    }

    /**
     * Vertical counterpart of solveHorizontalAligned: it sizes a behavior-3 widget between its top
     * and bottom targets and places it by verticalBias, and does nothing when the gap is negative.
     */
    public static void solveVerticalAligned(int level, ConstraintWidget parent, WidgetMeasurer measurer, ConstraintWidget widget) {
        int x1;
        float left = widget.verticalBias;
        ConstraintAnchor topAnchor = widget.top;
        int topTarget = topAnchor.target.getOrigin();
        int top = topAnchor.getMargin() + topTarget;
        ConstraintAnchor bottomAnchor = widget.bottom;
        int bottom = bottomAnchor.target.getOrigin() - bottomAnchor.getMargin();
        if (bottom >= top) {
            int height = widget.getHeight();
            if (widget.visibility != 8) {
                int i = widget.matchConstraintDefaultHeight;
                // Mode 2 uses verticalBias times half of x1, which here holds the reference
                // height: the walked widget's height if it is a VirtualWidget, else its parent's.
                if (i == 2) {
                    if (parent instanceof VirtualWidget) {
                        x1 = parent.getHeight();
                    } else {
                        x1 = parent.parent.getHeight();
                    }
                    height = (int) (left * 0.5f * x1);
                } else if (i == 0) {
                    height = bottom - top;
                }
                int minHeight = widget.matchMinHeight;
                height = Math.max(minHeight, height);
                int maxHeight = widget.matchMaxHeight;
                if (maxHeight > 0) {
                    height = Math.min(maxHeight, height);
                }
            }
            // Same half-up split as horizontally: top 0, bottom 50, height 30 and bias 0.25 give
            // (int) 5.5 = 5, so the widget spans 5..35.
            int x12 = ((int) ((bottom - top - height) * left + 0.5f)) + top;
            widget.setVerticalDimension(x12, x12 + height);
            solveVerticalWidget(level + 1, measurer, widget);
        }
    }

    /**
     * Vertical counterpart of solveHorizontalWidget over getAnchor(3) and getAnchor(5), with a
     * third pass over baseline dependents for non-guideline widgets.
     */
    public static void solveVerticalWidget(int level, WidgetMeasurer measurer, ConstraintWidget widget) {
        if (widget.verticalSolved) {
            return;
        }
        if (!(widget instanceof VirtualWidget) && widget.isDeferred() && isDimensionResolved(widget)) {
            VirtualWidget.measureWidget(widget, measurer, new MeasureResult());
        }
        ConstraintAnchor top = widget.getAnchor(3);
        ConstraintAnchor bottom = widget.getAnchor(5);
        int topPos = top.getOrigin();
        int bottomPos = bottom.getOrigin();
        HashSet<ConstraintAnchor> topToBottom = top.dependents;
        if (topToBottom != null && top.resolved) {
            for (ConstraintAnchor target : topToBottom) {
                ConstraintWidget widget2 = target.owner;
                int level2 = level + 1;
                boolean isRoot = isDimensionResolved(widget2);
                ConstraintAnchor top2 = widget2.top;
                ConstraintAnchor bottom2 = widget2.bottom;
                if (widget2.isDeferred() && isRoot) {
                    VirtualWidget.measureWidget(widget2, measurer, new MeasureResult());
                }
                // The opposite side of the dependent widget is anchored to a resolved position.
                boolean bothSidesResolved = target == top2 && bottom2.target != null && bottom2.target.resolved
                        || target == bottom2 && top2.target != null && top2.target.resolved;
                int verticalBehavior = widget2.dimensionBehaviors[1];
                if (verticalBehavior == 3 && !isRoot) {
                    if (verticalBehavior == 3 && widget2.matchMaxHeight >= 0 && widget2.matchMinHeight >= 0
                            && (widget2.visibility == 8 || widget2.matchConstraintDefaultHeight == 0 && widget2.dimensionRatio == 0.0f)
                            && !widget2.isVerticallySolved() && bothSidesResolved && !widget2.isVerticallySolved()) {
                        solveVerticalAligned(level2, widget, measurer, widget2);
                    }
                    continue;
                }
                if (widget2.isDeferred()) {
                    continue;
                }
                // Attached only by its top anchor: the dependent starts at topPos plus the margin
                // and keeps its height.
                if (target == top2 && bottom2.target == null) {
                    int y12 = top2.getMargin() + topPos;
                    widget2.setVerticalDimension(y12, widget2.getHeight() + y12);
                    solveVerticalWidget(level2, measurer, widget2);
                    continue;
                }
                // Attached only by its bottom anchor: its bottom edge sits the margin above
                // topPos, so topPos 200, margin 10 and height 30 give 160..190.
                if (target == bottom2 && top2.target == null) {
                    int y1 = topPos - bottom2.getMargin();
                    widget2.setVerticalDimension(y1 - widget2.getHeight(), y1);
                    solveVerticalWidget(level2, measurer, widget2);
                    continue;
                }
                if (bothSidesResolved && !widget2.isVerticallySolved()) {
                    solveVerticalCentered(level2, measurer, widget2);
                }
            }
        }
        if (!(widget instanceof GuidelineWidget)) {
            HashSet<ConstraintAnchor> bottomToTop = bottom.dependents;
            // Dependents of the second anchor use bottomPos for both one-sided cases.
            if (bottomToTop != null && bottom.resolved) {
                for (ConstraintAnchor target2 : bottomToTop) {
                    ConstraintWidget widget3 = target2.owner;
                    int level3 = level + 1;
                    boolean isRoot2 = isDimensionResolved(widget3);
                    ConstraintAnchor top3 = widget3.top;
                    ConstraintAnchor bottom3 = widget3.bottom;
                    if (widget3.isDeferred() && isRoot2) {
                        VirtualWidget.measureWidget(widget3, measurer, new MeasureResult());
                    }
                    boolean bothSidesResolved2 = target2 == top3 && bottom3.target != null && bottom3.target.resolved
                            || target2 == bottom3 && top3.target != null && top3.target.resolved;
                    int verticalBehavior2 = widget3.dimensionBehaviors[1];
                    if (verticalBehavior2 == 3 && !isRoot2) {
                        if (verticalBehavior2 == 3 && widget3.matchMaxHeight >= 0 && widget3.matchMinHeight >= 0
                                && (widget3.visibility == 8 || widget3.matchConstraintDefaultHeight == 0 && widget3.dimensionRatio == 0.0f)
                                && !widget3.isVerticallySolved() && bothSidesResolved2 && !widget3.isVerticallySolved()) {
                            solveVerticalAligned(level3, widget, measurer, widget3);
                        }
                        continue;
                    }
                    if (widget3.isDeferred()) {
                        continue;
                    }
                    if (target2 == top3 && bottom3.target == null) {
                        int y13 = top3.getMargin() + bottomPos;
                        widget3.setVerticalDimension(y13, widget3.getHeight() + y13);
                        solveVerticalWidget(level3, measurer, widget3);
                        continue;
                    }
                    if (target2 == bottom3 && top3.target == null) {
                        int y13 = bottomPos - bottom3.getMargin();
                        widget3.setVerticalDimension(y13 - widget3.getHeight(), y13);
                        solveVerticalWidget(level3, measurer, widget3);
                        continue;
                    }
                    if (bothSidesResolved2 && !widget3.isVerticallySolved()) {
                        solveVerticalCentered(level3, measurer, widget3);
                    }
                }
            }
            // The anchor from getAnchor(6), held as baseline, is walked only when resolved, and
            // its origin is read once for all its dependents.
            ConstraintAnchor baseline = widget.getAnchor(6);
            if (baseline.dependents != null && baseline.resolved) {
                int baseline2Pos = baseline.getOrigin();
                HashSet<ConstraintAnchor> baselineDependents = baseline.dependents;
                for (ConstraintAnchor target3 : baselineDependents) {
                    ConstraintWidget widget4 = target3.owner;
                    int level4 = level + 1;
                    boolean isRoot3 = isDimensionResolved(widget4);
                    ConstraintAnchor baseline3 = widget4.baseline;
                    if (widget4.isDeferred() && isRoot3) {
                        VirtualWidget.measureWidget(widget4, measurer, new MeasureResult());
                    }
                    // A dependent is placed only when it is attached through its own baseline
                    // anchor, is not deferred, and either is not behavior 3 or has a settled size.
                    if ((widget4.dimensionBehaviors[1] != 3 || isRoot3) && !widget4.isDeferred() && target3 == baseline3) {
                        int x1 = target3.getMargin() + baseline2Pos;
                        // With hasBaselineAlign, the top sits baselineOffset above the target line
                        // and the bottom sits bottomOffset below the top, and the widget is
                        // flagged dirty. A line at 200, margin 0, baselineOffset 14 and
                        // bottomOffset 40 give top 186 and bottom 226. Without it nothing is set,
                        // but the dependent is still walked.
                        if (widget4.hasBaselineAlign) {
                            int y14 = x1 - widget4.baselineOffset;
                            int y2 = widget4.bottomOffset + y14;
                            widget4.baselinePosition = y14;
                            widget4.top.setFinalValue(y14);
                            widget4.bottom.setFinalValue(y2);
                            baseline3.setFinalValue(x1);
                            widget4.dirty = true;
                        }
                        try {
                            solveVerticalWidget(level4, measurer, widget4);
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                }
            }
            // Reached only for non-guideline widgets, after all three dependent sets are handled.
            widget.verticalSolved = true;
        }
    }

    /**
     * Returns whatever the shared SolverImpl resolves for cachingKey, creating the SolverImpl on
     * the first call. The method already holds the class monitor, so the inner block re-enters the
     * same lock and two threads cannot both create it.
     */
    public static synchronized SolverInstance getInstance(SolverKey cachingKey) {
        SolverInstance resolvedInstance;
        synchronized (LayoutSolver.class) {
            if (instance == null) {
                instance = new SolverImpl(0);
            }
            resolvedInstance = (SolverInstance) instance.resolve(cachingKey);
        }
        return resolvedInstance;
    }

    /**
     * Abstract operations for subclasses; none of the static layout methods above call them.
     */
    public abstract boolean compareAndSetField(SolverHolder node, Object expected, Object updated);

    public abstract boolean compareAndSetNode(SolverHolder node, SolverNode expected, SolverNode updated);

    public abstract boolean compareAndSetState(SolverState state, SolverStatus expected, SolverStatus updated);

    public abstract void bindStateToThread(SolverNode node, Thread thread);

    public abstract SolverStatus createState(SolverState solverState);

    public abstract SolverNode getState(SolverState solverState);

    public abstract void onEvent(Object obj);

    public abstract void onRegister(ResponseInfoReport responseInfoReport);

    public abstract void transferState(SolverNode node, SolverNode node2);
}
