/*
 * Lock-free task queue that forwards each operation to the current TaskQueueCore segment held in a
 * volatile field. When a segment reports that it can take no more elements, is frozen on removal,
 * or does not accept close, the caller fetches the segment's successor, swings the field to it by
 * compare-and-swap and retries, so all threads converge on the newest segment. Reads of the field
 * and the swap go through Unsafe at a precomputed offset.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public class LockFreeTaskQueue
{
    public static final AtomicReferenceFieldUpdater CUR_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeTaskQueue.class,
            Object.class, "_cur$volatile");
    // Raw offset of _cur$volatile, used for the Unsafe accesses below
    public static final long CUR_OFFSET;
    private volatile Object _cur$volatile = new TaskQueueCore(8, false);

    static {
        // The offset is resolved once at class load. Any reflection failure is rethrown unchecked
        // through sneakyThrow, which makes class initialization fail.
        try {
            CUR_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(LockFreeTaskQueue.class.getDeclaredField("_cur$volatile"));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final boolean addTask(final Runnable element) {
        while (true) {
            final Unsafe unsafe = UnsafeAccess.UNSAFE;
            final long offset = LockFreeTaskQueue.CUR_OFFSET;
            final TaskQueueCore cur = (TaskQueueCore) unsafe.getObjectVolatile(this, offset);
            final int result = cur.addLast(element);
            // An addLast result of 0 means the element was stored. 2 makes the method return
            // false, 1 moves on to the next segment, and any other code retries on the same field.
            if (result == 0) {
                return true;
            }
            if (result != 1) {
                if (result != 2) {
                    continue;
                }
                return false;
            }
            // Current core can no longer take elements: switch to its successor and retry
            final TaskQueueCore next = cur.next();
            Unsafe casUnsafe;
            // The loop ends once this thread's CAS succeeds or another thread has already replaced
            // cur; either way the outer loop then rereads the field.
            do {
                casUnsafe = UnsafeAccess.UNSAFE;
            } while (!casUnsafe.compareAndSwapObject(this, LockFreeTaskQueue.CUR_OFFSET, cur, next)
                    && casUnsafe.getObjectVolatile(this, offset) == cur);
        }
    }

    public final void close() {
        while (true) {
            final Unsafe unsafe = UnsafeAccess.UNSAFE;
            final long offset = LockFreeTaskQueue.CUR_OFFSET;
            final TaskQueueCore cur = (TaskQueueCore) unsafe.getObjectVolatile(this, offset);
            // A true result ends the loop; otherwise close is retried on the successor segment.
            if (cur.close()) {
                return;
            }
            final TaskQueueCore next = cur.next();
            Unsafe casUnsafe;
            do {
                casUnsafe = UnsafeAccess.UNSAFE;
            } while (!casUnsafe.compareAndSwapObject(this, LockFreeTaskQueue.CUR_OFFSET, cur, next)
                    && casUnsafe.getObjectVolatile(this, offset) == cur);
        }
    }

    public final int size() {
        final TaskQueueCore cur = (TaskQueueCore) UnsafeAccess.UNSAFE.getObjectVolatile(this, CUR_OFFSET);
        // Example: an upper counter of 5 and a lower counter of 2 give 3. If the upper counter has
        // wrapped to 1 while the lower is 0x3fffffff, the masked difference is still 2.
        final long state = TaskQueueCore.STATE.get(cur);
        // Difference of the two 30-bit counters packed into the state word
        return 0x3fffffff & (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state);
    }

    public final Object removeFirstOrNull() {
        while (true) {
            final Unsafe unsafe = UnsafeAccess.UNSAFE;
            final long offset = LockFreeTaskQueue.CUR_OFFSET;
            final TaskQueueCore cur = (TaskQueueCore) unsafe.getObjectVolatile(this, offset);
            final Object first = cur.removeFirstOrNull();
            // REMOVE_FROZEN is a sentinel object, so a null or element result is returned as is,
            // while the sentinel triggers the move to the next segment.
            if (first != TaskQueueCore.REMOVE_FROZEN) {
                return first;
            }
            final TaskQueueCore next = cur.next();
            Unsafe casUnsafe;
            do {
                casUnsafe = UnsafeAccess.UNSAFE;
            } while (!casUnsafe.compareAndSwapObject(this, LockFreeTaskQueue.CUR_OFFSET, cur, next)
                    && casUnsafe.getObjectVolatile(this, offset) == cur);
        }
    }

    /**
     * Throws any Throwable, checked or not, without declaring it, because the cast to T is
     * unchecked; the RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
