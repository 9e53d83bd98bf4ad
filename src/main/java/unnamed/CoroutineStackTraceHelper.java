/*
 * The static initializer sets stackTraceMode to 0 and builds a synthetic stack frame. It then
 * resolves two class names, falling back to fixed strings when a lookup fails. The frame and both
 * names stay local to the initializer and are not stored in any field.
 */
package unnamed;

/** Helper used by the stack trace recovery machinery. */
public abstract class CoroutineStackTraceHelper {

    public static final int stackTraceMode;

    static {
        stackTraceMode = 0;
        Throwable trace = new Exception();
        String coroutineSimpleName = StackFrameMarker.class.getSimpleName();
        StackTraceElement[] elements = trace.getStackTrace();
        // The frame's class is "_COROUTINE." plus the simple name of StackFrameMarker and its
        // method is "_". Its file and line come from the top frame of a fresh Exception, which is
        // this initializer.
        StackTraceElement sanitizedFrame = new StackTraceElement("_COROUTINE." + coroutineSimpleName, "_", elements[0].getFileName(), elements[0].getLineNumber());
        Object canonicalNameOrError;
        try {
            canonicalNameOrError = ContinuationBase.class.getCanonicalName();
        } catch (Throwable error) {
            canonicalNameOrError = new ErrorWrapper(error);
        }
        String baseContinuation = (Results.exceptionOrNull(canonicalNameOrError) == null) ? (String) canonicalNameOrError : "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
        Object recoveryNameOrError;
        try {
            recoveryNameOrError = CoroutineStackTraceHelper.class.getCanonicalName();
        } catch (Throwable error) {
            recoveryNameOrError = new ErrorWrapper(error);
        }
        String recoveryKtName = (Results.exceptionOrNull(recoveryNameOrError) == null) ? (String) recoveryNameOrError : "kotlinx.coroutines.internal.StackTraceRecoveryKt";
    }
}
