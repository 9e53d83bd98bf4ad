/*
 * Steps a LazyIntAnimation one place backward or forward when invoked, launching the step as an
 * AnimationStepJob in the given scope. The kind fixes the direction: kinds 0 and 2 step backward,
 * and kind 1 and every other kind step forward. The result says whether a step was launched.
 */
package unnamed;

public final class DispatchTask3 implements wm2 {
    public final int kind;
    public final LazyIntAnimation state;
    public final h81 scope;

    public DispatchTask3(LazyIntAnimation state, h81 scope, int kind) {
        this.kind = kind;
        this.state = state;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        boolean handled;
        // Kinds 0 and 2 run identical code, and so do kind 1 and the default branch. A step job is
        // created only when the animation can actually move in the chosen direction.
        switch (kind) {
            case 0:
                // The AnimationStepJob argument 0 is paired with hasPrevious, so it marks the
                // backward step. Argument 1 is paired with hasNext below.
                if (state.hasPrevious()) {
                    CoroutineLauncher.launchJob(
                            scope,
                            null,
                            null,
                            new AnimationStepJob(state, null, 0),
                            3
                    );
                    handled = true;
                } else {
                    // At the first position nothing is launched, and false tells the caller the
                    // action was not consumed.
                    handled = false;
                }
                // The primitive result is boxed to Boolean because invoke returns Object.
                return handled;

            case 1:
                if (state.hasNext()) {
                    CoroutineLauncher.launchJob(
                            scope,
                            null,
                            null,
                            new AnimationStepJob(state, null, 1),
                            3
                    );
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;

            case 2:
                if (state.hasPrevious()) {
                    CoroutineLauncher.launchJob(
                            scope,
                            null,
                            null,
                            new AnimationStepJob(state, null, 0),
                            3
                    );
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;

            default:
                // Unlisted kinds such as 3 or 7 also land here and step forward.
                if (state.hasNext()) {
                    CoroutineLauncher.launchJob(
                            scope,
                            null,
                            null,
                            new AnimationStepJob(state, null, 1),
                            3
                    );
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
        }
    }
}
