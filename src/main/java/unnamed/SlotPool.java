package unnamed;

import java.util.Arrays;

/**
 * A pool of slots.
 *
 * Slot allocation is performed as follows:
 * - [allocate] goes around the slots array from the cursor until a slot accepts this pool,
 *   creating missing slots and doubling the array when every slot is in use.
 * - [release] frees the given slot and resumes the continuations it hands back.
 */

public abstract class SlotPool {

	public Slot[] slots;
	public int cursor;
	public int size;
	public SlotFlow flow;

	/**
	 * Creates a new slot to be placed in the pool.
	 */
	public abstract Slot newSlot();
	public abstract  Slot[] newSlotArray();

	/**
	 * Takes a free slot from the pool, growing the slot array when all slots are in use.
	 */
	public final Slot allocate() {
		Slot free;
		SlotFlow notifyFlow;
		synchronized  (this) {
			Slot[] curSlots = slots;
			if (curSlots == null) {
				curSlots = newSlotArray();
				this.slots = curSlots;
			} else if (this.size >= curSlots.length) {
				Slot[] newSlots = Arrays.copyOf(curSlots, curSlots.length * 2);

				this.slots = newSlots;
				curSlots = newSlots;
			}

			int currCursor = this.cursor;
			while (true) {
				Slot current = curSlots[currCursor];
				if (current == null) {
					current = newSlot();
					curSlots[currCursor] = current;
				}

				currCursor = (currCursor + 1) >= curSlots.length ? 0 : (currCursor + 1);

				if (current.tryAcquire(this)) {
					this.cursor = currCursor;
					this.size++;
					notifyFlow = flow;
					free = current;
					break;
				}
			}
		}
		if (notifyFlow != null) {
			notifyFlow.updateSubscriptionCount(1);
		}
		return free;
	}

	/**
	 * Returns the given slot to the pool and resumes the continuations it released.
	 */
	public final void release(Slot slot) {
		SlotFlow the_flow;
		ResumableContinuation[] waiters;
		synchronized (this) {
			int currentSize = --this.size;
			the_flow = flow;
			if (currentSize == 0) {
				this.cursor = 0;
			}
			waiters = slot.detachWaiters(this);
		}
		for (ResumableContinuation waiter: waiters) {
			if (waiter != null) {
				Unit resultUnit = Unit.INSTANCE;
				waiter.resumeWith(resultUnit);
			}
		}
		if (the_flow != null) {
			the_flow.updateSubscriptionCount(-1);
		}
	}

	/**
	 * Returns the state flow of the number of used slots.
	 */
	public final SlotFlow getFlow() {
		SlotFlow theFlow;
		synchronized (this) {
			theFlow = flow;
			if (theFlow == null) {
				theFlow = new SlotFlow(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);

				theFlow.setSubscriptionCount(size);
				flow = theFlow;
			}
		}
		return theFlow;
	}
}
