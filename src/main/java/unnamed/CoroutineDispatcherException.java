/*
 * Exception for a failure thrown by a coroutine dispatcher. Its message names the dispatcher and
 * the context, and getCause returns the wrapped throwable.
 */
package unnamed;

public final class CoroutineDispatcherException extends Exception {
    public final Throwable cause;

    public CoroutineDispatcherException(Throwable cause, CoroutineDispatcher2 coroutineDispatcher, ChannelSink context) {
        super("Coroutine dispatcher " + coroutineDispatcher + " threw an exception, context = " + context, cause);
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
