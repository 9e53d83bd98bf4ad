/*
 * Immutable record pairing a work request and its status with the number of attempts made.
 */
package unnamed;

public final class WorkAttemptInfo {
    public final int attemptCount;
    public final WorkRequestSpec workRequest;
    public final WorkStatus workState;

    public WorkAttemptInfo(WorkRequestSpec workRequestSpec, WorkStatus workStatus, int i3, long j3) {
        this.workRequest = workRequestSpec;
        this.workState = workStatus;
        this.attemptCount = i3;
    }
}
