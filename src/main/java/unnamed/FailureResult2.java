/*
 * Passes errorCode to the FlowSink base and keeps the error, rejecting a null error with
 * NullPointerException.
 */
package unnamed;

public final class FailureResult2 extends FlowSink {
    public final Throwable error;

    public FailureResult2(int errorCode, Throwable error) {
        super(errorCode);
        error.getClass();
        this.error = error;
    }
}
