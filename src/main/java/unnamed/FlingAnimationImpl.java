/*
 * Turns a starting velocity into a fling value: it normalizes the velocity, packs it into an
 * offset, runs the decay calculation with 2, then unpacks and denormalizes through the same
 * controller.
 */
package unnamed;

public final class FlingAnimationImpl implements ValueAnimation {
    public final PlaybackController state;
    public final DecayCalculator decay;

    public FlingAnimationImpl(PlaybackController state, DecayCalculator decay) {
        this.state = state;
        this.decay = decay;
    }

    @Override
    public final float flingValue(float initial) {
        boolean hasVelocity = Math.abs(initial) != 0.0f;
        // Zero velocity always computes; nonzero velocity computes only while isFlingActive
        // returns true, otherwise it throws.
        if (!hasVelocity || (Boolean) state.isFlingActive.invoke()) {
            PlaybackController state = this.state;
            float normalizedVelocity = state.normalize(initial);
            long t = state.toPackedOffset(normalizedVelocity);
            return state.denormalize(state.fromPackedOffset(decay.calculate(2, t)));
        }
        throw new AnimationCancelledException("The fling animation was cancelled", 0);
    }
}
