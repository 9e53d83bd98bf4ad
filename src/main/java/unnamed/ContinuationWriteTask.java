/*
 * Wraps an EventSource continuation so it can be resumed with either a failure or Unit. When the
 * io.ktor.development system property is true, it also records a Throwable at construction, tagged
 * with the continuation's hash in hex, and getCreationStackTrace returns it later.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class ContinuationWriteTask implements ContinuationTask {
    public final EventSource continuation;
    public Throwable creationStackTrace;

    public ContinuationWriteTask(EventSource eventSource) {
        this.continuation = eventSource;
        // An absent property, or any value other than a case-insensitive "true", leaves
        // creationStackTrace null.
        String property = System.getProperty("io.ktor.development");
        if (property != null && Boolean.parseBoolean(property)) {
            int hashCode = eventSource.hashCode();
            CharUtils.checkRadix(16);
            String hex = Integer.toString(hashCode, 16);
            hex.getClass();
            Throwable th = new Throwable("WriteTask 0x".concat(hex));
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            th.printStackTrace(printWriter);
            printWriter.flush();
            String stringWriter2 = stringWriter.toString();
            stringWriter2.getClass();
            // Only the Throwable is kept, and its stack trace captures where the constructor was
            // called.
            this.creationStackTrace = th;
        }
    }

    @Override // unnamed.ContinuationTask
    public final Throwable getCreationStackTrace() {
        return this.creationStackTrace;
    }

    public final Continuation2 getContinuation() {
        return this.continuation;
    }

    @Override // unnamed.ContinuationTask
    public final void resumeWith2(Throwable th) {
        Continuation2 continuation = getContinuation();
        Object result;
        // A non-null failure is wrapped in ErrorWrapper before resuming; null means success and
        // resumes with Unit.instance, the same value resumeWithUnit sends.
        if (th != null) {
            result = new ErrorWrapper(th);
        } else {
            CoroutineDefaults.INSTANCE.getClass();
            result = Unit.instance;
        }
        ((EventSource) continuation).resumeWith(result);
    }

    @Override // unnamed.ContinuationTask
    public final void resumeWithUnit() {
        Continuation2 continuation = getContinuation();
        CoroutineDefaults.INSTANCE.getClass();
        ((EventSource) continuation).resumeWith(Unit.instance);
    }
}
