package unnamed;

/**
 * Holds the throwable behind a failed attempt to finish a future; FAILURE is a shared instance
 * carrying a generic failure exception.
 */
public final class FinishFailure {

    public static final FinishFailure FAILURE = new FinishFailure(new FailureException("Failure occurred while trying to finish a future.", 0));

    public final Throwable cause;

    public FinishFailure(Throwable cause) {
        cause.getClass();
        this.cause = cause;
    }
}
