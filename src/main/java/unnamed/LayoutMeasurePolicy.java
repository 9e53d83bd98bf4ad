/*
 * Measure policy whose behavior is picked by kind. Kind 0 hosts an Android view: target is an
 * EmbeddedViewHolder measured with specs built from the incoming constraints, and extra goes on to
 * the placement lambda. Any other kind splits the measurables by parent data. Those without
 * ModifierElementAdapter are measured to the Bounds list that extra returns, the rest are measured
 * through target by ListMatcher, and both lists go to one placement step that fills the maximum
 * constraints. Each intrinsic method measures the view for kind 0 and defers to IntrinsicDefaults
 * otherwise.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class LayoutMeasurePolicy implements de4 {
    /**
     * 0 selects the view-hosting path; every other value takes the measurables path.
     */
    public final int kind;
    /**
     * An EmbeddedViewHolder for kind 0, a NoArgFunction handed to ListMatcher otherwise.
     */
    public final Object target;
    /**
     * A ValueCallbackHolder for kind 0, a NoArgFunction returning a List of Bounds, or null,
     * otherwise.
     */
    public final Object extra;

    public LayoutMeasurePolicy(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final LayoutSnapshot measure(LayoutMeasureScope scope, List measurables, long constraints) {
        int kind = this.kind;
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        Object target = this.target;
        Object extra = this.extra;

        switch (kind) {
            case 0: {
                final EmbeddedViewHolder selfEl = (EmbeddedViewHolder) target;
                LayoutSnapshot result;
                // An empty holder takes the minimum constraint size, so constraints of 100..300 by
                // 50..200 lay it out at 100 by 50.
                if (selfEl.getChildCount() == 0) {
                    result = scope.layout(ConstraintValues.minWidth(constraints),
                            ConstraintValues.minHeight(constraints), emptyMap, new PlacementLambda(10));
                } else {
                    // Pass the minimum constraints on to the child view
                    if (ConstraintValues.minWidth(constraints) != 0) {
                        selfEl.getChildAt(0).setMinimumWidth(ConstraintValues.minWidth(constraints));
                    }
                    if (ConstraintValues.minHeight(constraints) != 0) {
                        selfEl.getChildAt(0).setMinimumHeight(ConstraintValues.minHeight(constraints));
                    }

                    int minWidth = ConstraintValues.minWidth(constraints);
                    int maxWidth = ConstraintValues.maxWidth(constraints);
                    ViewGroup.LayoutParams widthParams = selfEl.getLayoutParams();
                    // getClass() fails fast with NullPointerException when the view has no layout
                    // params.
                    widthParams.getClass();
                    // The spec combines the constraint range with the view's own layout width; the
                    // view's measured size, not the constraint, becomes the layout size.
                    int swFracWidth = AndroidViewUtils.obtainMeasureSpec(selfEl, minWidth, maxWidth,
                            widthParams.width);
                    int minHeight = ConstraintValues.minHeight(constraints);
                    int maxHeight = ConstraintValues.maxHeight(constraints);
                    ViewGroup.LayoutParams heightParams = selfEl.getLayoutParams();
                    heightParams.getClass();
                    int swFracHeight = AndroidViewUtils.obtainMeasureSpec(selfEl, minHeight, maxHeight,
                            heightParams.height);

                    selfEl.measure(swFracWidth, swFracHeight);
                    final int finalSwFracWidth = selfEl.getMeasuredWidth();
                    final int finalSwFracHeight = selfEl.getMeasuredHeight();
                    ValueCallbackHolder sample = (ValueCallbackHolder) extra;

                    result = scope.layout(finalSwFracWidth, finalSwFracHeight, emptyMap,
                            new ViewLayoutLambda(selfEl, sample, 2));
                }
                return result;
            }

            default: {
                List classLabel = measurables;

                // Keeps only children without ModifierElementAdapter parent data, in order, so
                // scales[i] pairs with subjects[i]; subjects needs at least as many entries as
                // scales, or get throws.
                ArrayList subjects = new ArrayList<>(
                        classLabel.size());
                for (int text = 0, d = classLabel.size(); text < d; text++) {
                    Object child = classLabel.get(text);
                    if (!(((MeasurableItem) child).getParentData() instanceof ModifierElementAdapter)) {
                        subjects.add(child);
                    }
                }

                // extra is called once per measure pass; its list gives each of those children a
                // box and an offset.
                final List scales = (List) ((NoArgFunction) extra).invoke();
                final ArrayList traits;

                // A null list makes traits null rather than empty, and a null Bounds entry skips
                // its child while later entries keep their index pairing.
                if (scales != null) {
                    traits = new ArrayList<>(
                            scales.size());
                    for (int homePage = 0, skipped = scales.size(); homePage < skipped; homePage++) {
                        final Bounds focuseItem = (Bounds) scales.get(homePage);
                        final ActionSize translations;

                        if (focuseItem != null) {
                            float top = focuseItem.top;
                            final float left = focuseItem.left;

                            // Floor width and height to whole pixels
                            float width = (float) Math.floor(focuseItem.right - left);
                            float height = (float) Math.floor(focuseItem.bottom - top);
                            // Example: left 10.4 and right 30.9 give width floor(20.5) = 20, so
                            // the child is measured for a whole-pixel box.
                            MeasuredItem subjectPlaceable = ((MeasurableItem) subjects.get(homePage)).measure(
                                    ConstraintsFactory.create((int) width, (int) height, 5));
                            // Pack x into the high and y into the low 32 bits
                            int round = Math.round(left);
                            // Masking top with 0xffffffffL stops a negative y from sign-extending
                            // into x. Example: left 10.4 and top 5.6 pack as 10 << 32 | 6.
                            long planReason = Math.round(top) & 0xffffffffL | (long) round << 32;
                            translations = new ActionSize(subjectPlaceable, new PackedOffset(planReason));
                        } else {
                            translations = null;
                        }

                        if (translations != null) {
                            traits.add(translations);
                        }
                    }
                } else {
                    traits = null;
                }

                ArrayList recognized = new ArrayList<>(
                        classLabel.size());
                // This second pass collects the children the first pass left out, again in order.
                for (int map = 0, whiteboard = classLabel.size(); map < whiteboard; map++) {
                    Object child = classLabel.get(map);
                    if (((MeasurableItem) child).getParentData() instanceof ModifierElementAdapter) {
                        recognized.add(child);
                    }
                }

                ArrayList check = ListMatcher.measureAll(recognized, (NoArgFunction) target);

                // The layout always claims the full maximum constraints, whatever size the
                // children measure to.
                return scope.layout(ConstraintValues.maxWidth(constraints), ConstraintValues.maxHeight(constraints),
                        emptyMap, new ContinuationDispatcher(25, traits, check));
            }
        }
    }

    /**
     * For kind 0 the width is left unspecified (mode 0 of View.MeasureSpec) while the height is
     * bounded by the given height, so the view reports the width it wants. The max variant below
     * does the same and returns the same number.
     */
    @Override
    public final int minIntrinsicWidth(IntrinsicScope density, List measurables, int height) {
        int kind = this.kind;
        Object fewTitle = this.target;
        final int h = 0;

        switch (kind) {
            case 0:
                final EmbeddedViewHolder measuredChild = (EmbeddedViewHolder) fewTitle;
                ViewGroup.LayoutParams cm = measuredChild.getLayoutParams();
                cm.getClass();
                measuredChild.measure(
                        View.MeasureSpec.makeMeasureSpec(0,
                                h),
                        AndroidViewUtils.obtainMeasureSpec(measuredChild, 0, height, cm.height));
                return measuredChild.getMeasuredWidth();

            default:
                return IntrinsicDefaults.minIntrinsicWidth(this, density, measurables, height);
        }
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope density, List measurables, int height) {
        int kind = this.kind;
        Object fewTitle = this.target;
        final int h = 0;

        switch (kind) {
            case 0:
                final EmbeddedViewHolder measuredChild = (EmbeddedViewHolder) fewTitle;
                ViewGroup.LayoutParams cm = measuredChild.getLayoutParams();
                cm.getClass();
                measuredChild.measure(
                        View.MeasureSpec.makeMeasureSpec(0,
                                h),
                        AndroidViewUtils.obtainMeasureSpec(measuredChild, 0, height, cm.height));
                return measuredChild.getMeasuredWidth();

            default:
                return IntrinsicDefaults.maxIntrinsicWidth(this, density, measurables, height);
        }
    }

    /**
     * Mirrors the width case: the width is bounded by the given width, the height is left
     * unspecified, and the view's measured height is returned, identical to the max variant.
     */
    @Override
    public final int minIntrinsicHeight(IntrinsicScope density, List measurables, int width) {
        int kind = this.kind;
        Object fewTitle = this.target;
        final int h = 0;

        switch (kind) {
            case 0:
                final EmbeddedViewHolder measuredChild = (EmbeddedViewHolder) fewTitle;
                ViewGroup.LayoutParams cm = measuredChild.getLayoutParams();
                cm.getClass();
                measuredChild.measure(
                        AndroidViewUtils.obtainMeasureSpec(measuredChild, 0, width,
                                cm.width),
                        View.MeasureSpec.makeMeasureSpec(0, h));
                return measuredChild.getMeasuredHeight();

            default:
                return IntrinsicDefaults.minIntrinsicHeight(this, density, measurables, width);
        }
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope density, List measurables, int width) {
        int kind = this.kind;
        Object fewTitle = this.target;
        final int h = 0;

        switch (kind) {
            case 0:
                final EmbeddedViewHolder measuredChild = (EmbeddedViewHolder) fewTitle;
                ViewGroup.LayoutParams cm = measuredChild.getLayoutParams();
                cm.getClass();
                measuredChild.measure(
                        AndroidViewUtils.obtainMeasureSpec(measuredChild, 0, width,
                                cm.width),
                        View.MeasureSpec.makeMeasureSpec(0, h));
                return measuredChild.getMeasuredHeight();

            default:
                return IntrinsicDefaults.maxIntrinsicHeight(this, density, measurables, width);
        }
    }
}
