/*
 * Implements the atomic field operations of AtomicOps with reflection-based field updaters, one
 * per field: the thread and next link of a WaiterNode, and the waiter chain, listener chain and
 * value of a FutureState. The take methods empty a chain in one atomic step by swapping in a
 * sentinel. The lazy setters make ordered stores on waiter nodes, and the cas methods hand
 * compare-and-set to AtomicCas.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FutureAtomicHelper extends AtomicOps {
	/**
	 * newUpdater checks at class initialization that each named field exists with the given type
	 * and is volatile, and fails otherwise, so renaming a field in WaiterNode or FutureState
	 * breaks this class.
	 */
	public static final AtomicReferenceFieldUpdater threadUpdater = AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "a");
	public static final AtomicReferenceFieldUpdater nextWaiterUpdater = AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, WaiterNode.class, "b");
	public static final AtomicReferenceFieldUpdater waiterUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, WaiterNode.class, "c");
	public static final AtomicReferenceFieldUpdater listenerUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, ListenerNode.class, "b");
	public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Object.class, "a");

	// Swaps in the sentinel and returns the previous listener chain.
	@Override public final ListenerNode takeListeners(BaseFuture future) {
		ListenerNode sentinel = ListenerNode.SENTINEL;
		return (ListenerNode) listenerUpdater.getAndSet(future, sentinel);
	}

	// Swaps in the sentinel and returns the previous waiter chain.
	@Override public final WaiterNode takeWaiters(BaseFuture future) {
		WaiterNode sentinel = WaiterNode.SENTINEL;
		return (WaiterNode) waiterUpdater.getAndSet(future, sentinel);
	}

	@Override public final void setNextLazily(WaiterNode waiter, WaiterNode next) {
		// lazySet is an ordered store that other threads need not see at once, and it is cheaper
		// than a volatile write.
		nextWaiterUpdater.lazySet(waiter, next);
	}

	@Override public final void setThreadLazily(WaiterNode waiter, Thread thread) {
		threadUpdater.lazySet(waiter, thread);
	}

	@Override public final boolean casListeners(BaseFuture future, ListenerNode expected, ListenerNode update) {
		return AtomicCas.compareAndSet(listenerUpdater, future, expected, update);
	}

	@Override public final boolean casValue(FutureState state, Object expected, Object update) {
		return AtomicCas.compareAndSet(valueUpdater, state, expected, update);
	}

	@Override public final boolean casWaiters(FutureState state, WaiterNode expected, WaiterNode update) {
		return AtomicCas.compareAndSet(waiterUpdater, state, expected, update);
	}
}
