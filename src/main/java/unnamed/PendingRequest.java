/*
 * Immutable holder for a request together with its retry count and deadline.
 */
package unnamed;

public final class PendingRequest {
    public final ClockSource request;
    public final int retryCount;
    public final long deadline;

    public PendingRequest(ClockSource request, int retryCount, long deadline) {
        this.request = request;
        this.retryCount = retryCount;
        this.deadline = deadline;
    }
}
