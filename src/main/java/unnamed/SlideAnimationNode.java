/*
 * Layout modifier node that animates size, offset and alpha of its child while an enter/exit
 * transition runs. measure is the core. It first tracks which transition path applies. In a
 * lookahead pass it measures the child and stores its packed size in lastSize. When isEnabled is
 * true it builds animated states and lays out at the animated, constrained size through an
 * AnimatedPlacement. Otherwise it places the child at its measured size. onReset returns lastSize
 * to the unmeasured marker, and intrinsic queries pass straight through to the child.
 */
package unnamed;

public final class SlideAnimationNode extends BaseModifierNode implements LayoutModifier, FocusAwareNode {
    public TransitionAnimations animations;
    /**
     * Null while the transition is at rest; otherwise holds the path chosen once for the running
     * transition.
     */
    public Path currentPath;
    public TransitionState enterState;
    public EnterData enterData;
    /**
     * Passed to the size animation; exitOffsetFn plays the same role for the alpha animation.
     */
    public final StateTransitionFunction enterOffsetFn;
    public StateOwner alphaAnimation;
    public Function0 isEnabled;
    /**
     * Packed size with width in the high 32 bits and height in the low 32 bits.
     */
    public long lastSize;
    public ExitData exitData;
    public final StateTransitionFunction exitOffsetFn;
    public StateOwner offsetAnimation;
    public TransitionSpec spec;
    public StateOwner sizeAnimation;

    public SlideAnimationNode(TransitionState enterState, StateOwner sizeAnimation, StateOwner offsetAnimation, StateOwner alphaAnimation, EnterData enterData, ExitData exitData, TransitionSpec spec, Function0 isEnabled, TransitionAnimations animations) {
        this.enterState = enterState;
        this.sizeAnimation = sizeAnimation;
        this.offsetAnimation = offsetAnimation;
        this.alphaAnimation = alphaAnimation;
        this.enterData = enterData;
        this.exitData = exitData;
        this.spec = spec;
        this.isEnabled = isEnabled;
        this.animations = animations;
        // Marks the size as not yet measured
        this.lastSize = -9223372034707292160L;
        PackedConstraints.create(0, 0, 15);
        this.enterOffsetFn = new StateTransitionFunction(this, 0);
        this.exitOffsetFn = new StateTransitionFunction(this, 1);
    }

    /**
     * For a PreEnter to Visible segment, the enter transition's path is preferred and the exit
     * transition's path is the fallback. Any other segment prefers exit, then enter. The result is
     * null when neither side has a transition.
     */
    public final Path currentPath() {
        TransitionSegment segment = this.enterState.getSegment();
        if (segment.matches(VisibilityState.PreEnter, VisibilityState.Visible)) {
            TransitionData transitionData = this.enterData.data.transition;
            if (transitionData != null) {
                Path path = transitionData.path;
                if (path != null) {
                    return path;
                }
            }
            // This fallback returns the exit path as it is, even when that path is null.
            TransitionData transitionData2 = this.exitData.data.transition;
            if (transitionData2 != null) {
                return transitionData2.path;
            }
        } else {
            TransitionData transitionData3 = this.exitData.data.transition;
            if (transitionData3 != null) {
                Path path = transitionData3.path;
                if (path != null) {
                    return path;
                }
            }
            TransitionData transitionData4 = this.enterData.data.transition;
            if (transitionData4 != null) {
                return transitionData4.path;
            }
        }
        return null;
    }

    @Override
    public final void onReset() {
        // The next measure then treats the size as unmeasured, so the target falls back to the
        // child's current measurement.
        this.lastSize = -9223372034707292160L;
    }

    @Override
    public final int maxIntrinsicHeight(RootMeasurable rootMeasurable, IntrinsicMeasurable measurable, int i) {
        // All four intrinsic queries delegate unchanged, so they report the child's own size and
        // ignore any animation.
        return measurable.maxIntrinsicHeight(i);
    }

    @Override
    public final int maxIntrinsicWidth(RootMeasurable rootMeasurable, IntrinsicMeasurable measurable, int i) {
        return measurable.maxIntrinsicWidth(i);
    }

    @Override
    public final int minIntrinsicHeight(RootMeasurable rootMeasurable, IntrinsicMeasurable measurable, int i) {
        return measurable.minIntrinsicHeight(i);
    }

    @Override
    public final int minIntrinsicWidth(RootMeasurable rootMeasurable, IntrinsicMeasurable measurable, int i) {
        return measurable.minIntrinsicWidth(i);
    }

    @Override
    public final void onFocus(long j) {
    }

    @Override
    public final void setOutline(NodeCoordinates coordinates) {
    }

    @Override
    public final LayoutSnapshot measure(MeasureScope measure, IntrinsicMeasurable measurable, long j) {
        // Equal current and target states mean the transition has settled, so the path is cleared.
        // Otherwise the path is computed only once, falling back to MapHelper.anchorBottomLeft.
        if (this.enterState.getCurrentState() == this.enterState.targetState.getValue()) {
            this.currentPath = null;
        } else if (this.currentPath == null) {
            Path currentPath = currentPath();
            this.currentPath = currentPath == null ? MapHelper.anchorBottomLeft : currentPath;
        }
        // The lookahead pass records the child's real size for later passes to animate toward; for
        // example, width 100 and height 50 pack to (100 << 32) | 50 and unpack back to 100 and 50.
        if (measure.isLookingAhead()) {
            Placeable placeable = measurable.measure(j);
            // The mask keeps the height within the low 32 bits, so the width bits are never
            // overwritten.
            long measuredSize = (long) placeable.width << 32 | placeable.height & 4294967295L;
            this.lastSize = measuredSize;
            return measure.layout((int) (measuredSize >> 32), (int) (measuredSize & 4294967295L), EmptyMap.INSTANCE, new PlacementBlock(placeable, 1));
        } else if (((Boolean) this.isEnabled.invoke()).booleanValue()) {
            TransitionAnimations transitionAnimations = this.animations;
            StateOwner stateOwner = transitionAnimations.floatAnimation;
            TransitionSpec transitionSpec2 = transitionAnimations.spec;
            StateOwner stateOwner2 = transitionAnimations.vectorAnimation;
            TransitionState transitionState = transitionAnimations.transition;
            EnterData enterData = transitionAnimations.enterData;
            ExitData exitData = transitionAnimations.exitData;
            StateOwner stateOwner3 = transitionAnimations.delayAnimation;
            DerivedStateValue sizeValue;
            // The float animation state exists only when its owner does; its start value is the
            // spec's startValue only when the spec is specified, otherwise null.
            if (stateOwner != null) {
                sizeValue = stateOwner.createState(new TransitionLambda(2, enterData, exitData), transitionSpec2.isSpecified() ? Float.valueOf(transitionSpec2.startValue) : null, null, new ValueCallback(enterData, exitData, transitionSpec2));
            } else {
                sizeValue = null;
            }
            DerivedStateValue offsetValue;
            if (stateOwner2 != null) {
                SpecProvider specProvider = new SpecProvider(enterData, exitData);
                Float endValue = transitionSpec2.isSpecified() ? Float.valueOf(transitionSpec2.endValue) : null;
                FloatVector vector;
                // A missing easing, or one whose value is NaN, yields a 0.0f vector; an easing
                // value of 0.5 gives 0.5.
                if (transitionSpec2.isSpecified()) {
                    Easing easing = transitionSpec2.easing;
                    float floatValue;
                    if (easing != null) {
                        float easingValue = easing.getValue();
                        Float boxed = easingValue;
                        if (Float.isNaN(easingValue)) {
                            boxed = null;
                        }
                        if (boxed != null) {
                            floatValue = boxed;
                        } else {
                            floatValue = 0.0f;
                        }
                    } else {
                        floatValue = 0.0f;
                    }
                    vector = new FloatVector(floatValue);
                } else {
                    vector = null;
                }
                offsetValue = stateOwner2.createState(specProvider, endValue, vector, new OffsetCallback(enterData, exitData, transitionSpec2, 0));
            } else {
                offsetValue = null;
            }
            transitionState.getCurrentState();
            DerivedStateValue alphaValue;
            if (stateOwner3 != null) {
                SpecProvider offsetConverter = SpecProvider.OFFSET_CONVERTER;
                ChangeDelay changeDelay;
                // The delay animation gets the spec's delayNanos only when the spec is specified.
                if (transitionSpec2.isSpecified()) {
                    changeDelay = new ChangeDelay(transitionSpec2.delayNanos);
                } else {
                    changeDelay = null;
                }
                alphaValue = stateOwner3.createState(offsetConverter, changeDelay, null, new OffsetCallback(enterData, exitData, transitionSpec2, 1));
            } else {
                alphaValue = null;
            }
            // Bundles the spec with the three optional states so AnimatedPlacement can read them
            // while placing.
            TransitionParams transitionParams = new TransitionParams(transitionSpec2, sizeValue, offsetValue, alphaValue, 1);
            Placeable placeable = measurable.measure(j);
            long measuredSize = (long) placeable.width << 32 | placeable.height & 4294967295L;
            long targetSize;
            // A size recorded in lookahead wins over the current measurement. For example, a
            // lookahead of 200x80 with a measured 100x50 gives a target of 200x80.
            if (!PackedSize.sameDimensions(this.lastSize, -9223372034707292160L)) {
                targetSize = this.lastSize;
            } else {
                targetSize = measuredSize;
            }
            StateOwner sizeAnimation = this.sizeAnimation;
            DerivedStateValue sizeState;
            if (sizeAnimation != null) {
                sizeState = sizeAnimation.createState(this.enterOffsetFn, null, null, new TransitionOffsetFunction(this, targetSize, 0));
            } else {
                sizeState = null;
            }
            long animatedSize;
            // Without a size animation, the layout uses the child's measured size.
            if (sizeState != null) {
                animatedSize = ((PackedSize) sizeState.getValue()).packed;
            } else {
                animatedSize = measuredSize;
            }
            // The result is a packed size: width in the high bits and height in the low bits, as
            // read back below.
            long constraints = PackedConstraints.constrain(j, animatedSize);
            StateOwner offsetAnimation = this.offsetAnimation;
            // Offset animation is optional; without it the packed offset is 0L.
            long offset = offsetAnimation != null ? ((PackedOffset) offsetAnimation.createState(SpecProvider.SIZE_CONVERTER, null, null, new TransitionOffsetFunction(this, targetSize, 2)).getValue()).packed : 0L;
            StateOwner alphaAnimation = this.alphaAnimation;
            DerivedStateValue alphaState;
            if (alphaAnimation != null) {
                TransitionSpec spec = this.spec;
                PackedOffset initialOffset;
                if (spec.isSpecified()) {
                    initialOffset = new PackedOffset(spec.initialOffset);
                } else {
                    initialOffset = null;
                }
                FloatVector2 vector2;
                // Each component of the zero offset becomes 0 if it reads as NaN, so the vector
                // never holds NaN.
                if (this.spec.isSpecified()) {
                    float x = OffsetUtils.getX(0L);
                    Float f2 = x;
                    if (Float.isNaN(x)) {
                        f2 = null;
                    }
                    float floatValue = f2 != null ? f2.floatValue() : 0.0f;
                    float y = OffsetUtils.getY(0L);
                    Float f3 = y;
                    if (Float.isNaN(y)) {
                        f3 = null;
                    }
                    float floatValue2 = f3 != null ? f3.floatValue() : 0.0f;
                    vector2 = new FloatVector2(floatValue, floatValue2);
                } else {
                    vector2 = null;
                }
                // Kind 1 drives alpha, kind 0 size and kind 2 offset, and all three receive the
                // same targetSize.
                TransitionOffsetFunction alphaFn = new TransitionOffsetFunction(this, targetSize, 1);
                alphaState = alphaAnimation.createState(this.exitOffsetFn, initialOffset, vector2, alphaFn);
            } else {
                alphaState = null;
            }
            int height = (int) (constraints & 4294967295L);
            // Placement receives measured size, target size and constrained size, so it can place
            // the child while the box animates between them.
            return measure.layout((int) (constraints >> 32), height, EmptyMap.INSTANCE, new AnimatedPlacement(this, alphaState, measuredSize, targetSize, constraints, placeable, offset, transitionParams));
        } else {
            // When animation is disabled, the child is measured and placed at its own size.
            Placeable placeable = measurable.measure(j);
            return measure.layout(placeable.width, placeable.height, EmptyMap.INSTANCE, new PlacementBlock(placeable, 2));
        }
    }
}
