/*
 * Sends an uncaught exception to the reporter first, then to the previous handler held in
 * fallbackHandler, if one was given. If report throws, the failure is logged and swallowed, so the
 * previous handler still gets the original throwable. Only when the logging call also throws does
 * the fallback run early, after which the logging error is rethrown. The switch on handlerType
 * takes the same steps for 0 and for every other value.
 */
package unnamed;

public final class ExceptionReporterHandler implements Thread.UncaughtExceptionHandler {
    public final int handlerType;
    public final Thread.UncaughtExceptionHandler fallbackHandler;
    public final ExceptionReporter reporter;

    public ExceptionReporterHandler(ExceptionReporter exceptionReporter, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, int i) {
        this.handlerType = i;
        this.fallbackHandler = uncaughtExceptionHandler;
        this.reporter = exceptionReporter;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        switch (this.handlerType) {
            case 0:
                try {
                    // Reporting comes before the fallback so the exception is recorded before the
                    // previous handler does anything with the thread.
                    this.reporter.report(th);
                } catch (Throwable th2) {
                    try {
                        Logger.log("AdMob exception reporter failed reporting the exception.");
                    } catch (Throwable logFailure) {
                        // When both reporting and logging fail, the previous handler still
                        // receives the original throwable, not the logging error, before that
                        // error propagates.
                        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.fallbackHandler;
                        if (uncaughtExceptionHandler != null) {
                            uncaughtExceptionHandler.uncaughtException(thread, th);
                        }
                        throw logFailure;
                    }
                }
                // Reached after a successful report or a logged failure. A null fallback simply
                // ends handling here.
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler2 = this.fallbackHandler;
                if (uncaughtExceptionHandler2 != null) {
                    uncaughtExceptionHandler2.uncaughtException(thread, th);
                }
                break;
            default:
                try {
                    this.reporter.report(th);
                } catch (Throwable th3) {
                    try {
                        Logger.log("AdMob exception reporter failed reporting the exception.");
                    } catch (Throwable logFailure) {
                        Thread.UncaughtExceptionHandler uncaughtExceptionHandler3 = this.fallbackHandler;
                        if (uncaughtExceptionHandler3 != null) {
                            uncaughtExceptionHandler3.uncaughtException(thread, th);
                        }
                        throw logFailure;
                    }
                }
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler4 = this.fallbackHandler;
                if (uncaughtExceptionHandler4 != null) {
                    uncaughtExceptionHandler4.uncaughtException(thread, th);
                }
                break;
        }
    }
}
