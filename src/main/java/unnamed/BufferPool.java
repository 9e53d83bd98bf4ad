/*
 * Pools buffer segments in a small array of per-thread-hashed slots. Each slot holds a singly
 * linked list of free segments. The head's limit stores the running byte total of that list. EMPTY
 * serves as a claim marker while a thread edits a slot.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class BufferPool {
    public static final BufferSegment EMPTY;
    public static final AtomicReference[] SLOTS;
    public static final int SLOT_COUNT;

    static {
        BufferSegment empty = new BufferSegment(new byte[0], 0, 0, false, false);
        EMPTY = empty;
        // highestOneBit(2n - 1) is the smallest power of two not below n. For example, 6
        // processors give highestOneBit(11) = 8. A power of two lets a thread id be masked
        // straight into a slot index.
        int value = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
        SLOT_COUNT = value;
        AtomicReference[] slots = new AtomicReference[value];
        for (int i = 0; i < value; i++) {
            slots[i] = new AtomicReference();
        }
        SLOTS = slots;
    }

    public static final void recycle(BufferSegment bufferSegment) {
        boolean detached;
        // Dereferences the argument so that a null segment fails at once with
        // NullPointerException.
        bufferSegment.getClass();
        // Only a segment with no next or prev link may be pooled; a linked one goes to the failure
        // call at the end.
        if (bufferSegment.next == null && bufferSegment.prev == null) {
            detached = true;
        } else {
            detached = false;
        }
        if (detached) {
            // shared segments are never pooled
            if (!bufferSegment.shared) {
                int slot = (int) (Thread.currentThread().getId() & (SLOT_COUNT - 1));
                AtomicReference[] slots = SLOTS;
                AtomicReference atomicReference = slots[slot];
                BufferSegment segment = EMPTY;
                // Swapping in EMPTY claims the slot. If EMPTY was already there, another thread
                // holds the slot, and this segment is dropped instead of waiting.
                BufferSegment segment2 = (BufferSegment) atomicReference.getAndSet(segment);
                if (segment2 == segment) {
                    return;
                }
                int limit;
                if (segment2 != null) {
                    limit = segment2.limit;
                } else {
                    limit = 0;
                }
                // With 8192 counted per pooled segment, a cap of 65536 allows at most eight
                // segments per slot. When the cap is reached, the old list is put back unchanged.
                if (limit >= 65536) {
                    atomicReference.set(segment2);
                    return;
                }
                bufferSegment.next = segment2;
                bufferSegment.pos = 0;
                // For example, pushing onto a list whose head shows 16384 gives the new head a
                // limit of 24576.
                bufferSegment.limit = limit + 8192;
                // Setting the slot both publishes the new head and releases the claim taken by
                // getAndSet.
                atomicReference.set(bufferSegment);
            }
            return;
        }
        Preconditions3.fail("Failed requirement.");
    }

    public static final BufferSegment obtain() {
        int slot = (int) (Thread.currentThread().getId() & (SLOT_COUNT - 1));
        AtomicReference piece = SLOTS[slot];
        BufferSegment segment = EMPTY;
        // Uses the same claim as recycle; a slot held by another thread just leads to a fresh
        // allocation.
        BufferSegment segment2 = (BufferSegment) piece.getAndSet(segment);
        if (segment2 == segment) {
            return new BufferSegment();
        }
        if (segment2 == null) {
            // An empty slot still has to be released by writing null back over EMPTY.
            piece.set(null);
            return new BufferSegment();
        }
        // The next segment becomes the head and keeps its own running total in limit, so the count
        // for the rest of the list stays correct.
        piece.set(segment2.next);
        segment2.next = null;
        // Resetting limit to 0 hands out an empty segment; pos was already zeroed when the segment
        // was recycled.
        segment2.limit = 0;
        return segment2;
    }
}
