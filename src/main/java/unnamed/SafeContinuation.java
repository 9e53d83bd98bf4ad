/*
 * Wraps a delegate continuation and lets it be resumed only once. The volatile result field acts
 * as a state machine and changes only through compare-and-set. It holds UNDECIDED,
 * COROUTINE_SUSPENDED, RESUMED or a stored outcome, while the context and caller frame come from
 * the delegate.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeContinuation implements Continuation2, StackFrame
{
    public static final AtomicReferenceFieldUpdater RESULT_UPDATER;
    public final Continuation2 delegate;
    private volatile Object result;
    
    public SafeContinuation(final Continuation2 continuation2) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        this.delegate = continuation2;
        // Starts in COROUTINE_SUSPENDED, so the first resumeWith goes straight to forwarding to
        // the delegate.
        this.result = coroutine_SUSPENDED;
    }
    
    @Override
    public final StackFrame getCallerFrame() {
        final Continuation2 delegate = this.delegate;
        if (delegate instanceof StackFrame) {
            return (StackFrame)delegate;
        }
        return null;
    }
    
    @Override
    public final ChannelSink getContext() {
        return this.delegate.getContext();
    }
    
    @Override
    public final void resumeWith(final Object o) {
        while (true) {
            final Object result = this.result;
            final CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            if (result == undecided) {
                // Store the result for the caller; retry when another thread changed the state first.
                final AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = SafeContinuation.RESULT_UPDATER;
                do {
                    if (atomicReferenceFieldUpdater.compareAndSet(this, undecided, o)) {
                        return;
                    }
                } while (atomicReferenceFieldUpdater.get(this) == undecided);
                continue;
            }
            final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Any state other than UNDECIDED or COROUTINE_SUSPENDED means a value was already
            // delivered, so a second resume fails.
            if (result != coroutine_SUSPENDED) {
                Preconditions3.fail("Already resumed");
                return;
            }
            final AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = SafeContinuation.RESULT_UPDATER;
            final CoroutineSingletons resumed = CoroutineSingletons.RESUMED;
            do {
                // Switching to RESUMED before calling the delegate ensures that only one thread
                // forwards the value.
                if (atomicReferenceFieldUpdater.compareAndSet(this, coroutine_SUSPENDED, resumed)) {
                    this.delegate.resumeWith(o);
                    return;
                }
            } while (atomicReferenceFieldUpdater.get(this) == coroutine_SUSPENDED);
        }
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("SafeContinuation for ");
        sb.append(this.delegate);
        return sb.toString();
    }
    
    static {
        // The name "result" must match the volatile field, and renaming that field makes
        // newUpdater throw when the class loads.
        RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    }
}
