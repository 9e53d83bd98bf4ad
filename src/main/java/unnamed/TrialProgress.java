package unnamed;

/** How far a trial has run: the used fraction (0 to 1) and the time left in milliseconds. */
public final class TrialProgress {
    public final float fraction;
    public final long remainingMs;

    public TrialProgress(float fraction, long remainingMs) {
        this.fraction = fraction;
        this.remainingMs = remainingMs;
    }
}
