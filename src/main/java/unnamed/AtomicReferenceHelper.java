/*
 * Implements the operations of AtomicOperations with field updaters passed in at construction.
 * Three updaters cover a ResultSink's waiter list, listener list and state slot, and two cover a
 * Waiter's thread and next link. The swap methods compare-and-set one ResultSink field, and the
 * set methods write a Waiter field with lazySet.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicReferenceHelper extends AtomicOperations {
    public final AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater;
    public final AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater;
    public final AtomicReferenceFieldUpdater<ResultSink, Waiter> waitersUpdater;
    public final AtomicReferenceFieldUpdater<ResultSink, ListenerNode> listenersUpdater;
    public final AtomicReferenceFieldUpdater<ResultSink, Object> stateUpdater;

    public AtomicReferenceHelper(AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater, AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater, AtomicReferenceFieldUpdater<ResultSink, Waiter> waitersUpdater, AtomicReferenceFieldUpdater<ResultSink, ListenerNode> listenersUpdater, AtomicReferenceFieldUpdater<ResultSink, Object> stateUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.stateUpdater = stateUpdater;
    }

    /**
     * Retries compareAndSet for as long as a fresh read still shows expected, so false comes back
     * only after the field is seen holding another value. For example, if another thread has
     * already installed a new listener node, the call returns false and succeeds only with a new
     * expected value.
     */
    @Override
    public final boolean swapListeners(ResultSink future, ListenerNode expected, ListenerNode update) {
        AtomicReferenceFieldUpdater<ResultSink, ListenerNode> atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.listenersUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(future, expected, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(future) == expected);
        return false;
    }

    /**
     * Same retry rule as swapListeners, applied to the state slot. The comparison is by identity,
     * so an equal but distinct object does not match expected.
     */
    @Override
    public final boolean swapState(ResultSink future, Object expected, Object update) {
        AtomicReferenceFieldUpdater<ResultSink, Object> atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.stateUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(future, expected, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(future) == expected);
        return false;
    }

    /**
     * Same loop, applied to the head of the waiter list.
     */
    @Override
    public final boolean swapWaiters(ResultSink future, Waiter expected, Waiter update) {
        AtomicReferenceFieldUpdater<ResultSink, Waiter> atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.waitersUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(future, expected, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(future) == expected);
        return false;
    }

    /**
     * lazySet is an ordered store that other threads may see later than they would see a volatile
     * write. Both set methods use it in place of a full volatile write.
     */
    @Override
    public final void setNext(Waiter waiter, Waiter next) {
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void setThread(Waiter waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }
}
