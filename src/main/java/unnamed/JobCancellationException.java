/*
 * Cancellation exception tied to a CoroutineJob and compared by value. equals and hashCode both
 * use the message, the job (with null replaced by JobDefaults.NONE) and the cause, so the two
 * agree. fillInStackTrace records an empty trace, so creating one captures no frames. createCopy
 * returns null.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException implements CopyableError {
    public final transient CoroutineJob job;

    public JobCancellationException(String message, Throwable cause, CoroutineJob job) {
        super(message);
        this.job = job;
        // initCause is called only for a non-null cause, so getCause stays null otherwise;
        // initCause may be called at most once on a throwable.
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public final Throwable createCopy() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof JobCancellationException) && ObjectsUtil.areEqual(((JobCancellationException) obj).getMessage(), getMessage()) && ObjectsUtil.areEqual(((JobCancellationException) obj).job != null ? ((JobCancellationException) obj).job : JobDefaults.NONE, this.job != null ? this.job : JobDefaults.NONE) && ObjectsUtil.areEqual(((JobCancellationException) obj).getCause(), getCause());
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final int hashCode() {
        String message = getMessage();
        // The hash is (messageHash * 31 + jobHash) * 31 + causeHash, with a null cause
        // contributing 0 and a null job hashed as JobDefaults.NONE.
        int messageHash = message.hashCode() * 31;
        CoroutineJob currentJob = this.job;
        int jobHash = (currentJob != null ? currentJob : JobDefaults.NONE).hashCode() + messageHash;
        int combined = jobHash * 31;
        Throwable cause = getCause();
        return combined + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return super.toString() + "; job=" + (this.job == null ? JobDefaults.NONE : this.job);
    }
}
