/*
 * Chooses the animation spec for one transition step of a SlideAnimationNode: variant 0 returns
 * the size-change spec and any other variant the slide offset spec. The step is tested against
 * PreEnter to Visible first, which takes the node's enter data, and then against Visible to
 * PostExit, which takes the exit data. Any other step, or a missing spec, falls back to
 * SlideDefaults. The specs are read from the node on each call.
 */
package unnamed;

public final class StateTransitionFunction extends ArityLambda implements UnaryFunction {
    public final int variant;
    public final SlideAnimationNode $receiver;

    public StateTransitionFunction(SlideAnimationNode $receiver, int variant) {
        super(1);
        this.variant = variant;
        this.$receiver = $receiver;
    }

    @Override
    public final Object invoke(Object p0) {
        InvalidatingLambdaDelegate it = (InvalidatingLambdaDelegate) p0;
        switch (this.variant) {
            case 0: {
                SuspendAction spec = null;
                // The enter range is checked first, so a step that passes both isBetween tests
                // takes the enter spec.
                if (it.isBetween(TransitionPhase.PreEnter, TransitionPhase.Visible)) {
                    ChangeSizeSpec staticSpec = this.$receiver.enterData.data.changeSize;
                    if (staticSpec != null) {
                        spec = staticSpec.animationSpec;
                    }
                } else if (it.isBetween(TransitionPhase.Visible, TransitionPhase.PostExit)) {
                    ChangeSizeSpec staticSpec2 = this.$receiver.exitData.data.changeSize;
                    if (staticSpec2 != null) {
                        spec = staticSpec2.animationSpec;
                    }
                } else {
                    spec = SlideDefaults.DEFAULT_SIZE_SPEC;
                }
                // Catches a size spec that is missing or has a null animationSpec; for example,
                // enter data without changeSize yields DEFAULT_SIZE_SPEC.
                return spec == null ? SlideDefaults.DEFAULT_SIZE_SPEC : spec;
            }
            default: {
                if (it.isBetween(TransitionPhase.PreEnter, TransitionPhase.Visible)) {
                    SlideSpec staticSpec3 = this.$receiver.enterData.data.slide;
                    if (staticSpec3 != null && staticSpec3.animationSpec != null) {
                        return staticSpec3.animationSpec;
                    }
                    return SlideDefaults.DEFAULT_OFFSET_SPEC;
                }
                if (it.isBetween(TransitionPhase.Visible, TransitionPhase.PostExit)) {
                    SlideSpec staticSpec4 = this.$receiver.exitData.data.slide;
                    if (staticSpec4 != null && staticSpec4.animationSpec != null) {
                        return staticSpec4.animationSpec;
                    }
                    return SlideDefaults.DEFAULT_OFFSET_SPEC;
                }
                SuspendAction defaultSpec = SlideDefaults.DEFAULT_OFFSET_SPEC;
                return defaultSpec;
            }
        }
    }
}
