/*
 * Queues operations together with their int and object arguments in three parallel arrays that
 * grow as needed. push appends an operation and reserves as many argument slots as it declares.
 * execute walks the queue in order with a CoreContext cursor that keeps op, int and object indices
 * into this buffer, then clears the buffer. clear runs only when execution finishes; a thrown
 * error propagates and leaves the queue as it was.
 */
package unnamed;

import java.util.Arrays;

public final class OpBuffer extends BufferBase
{
    /**
     * size counts queued ops, totalLength counts reserved int slots and valueCount counts reserved
     * object slots. These counts, not the array lengths, mark the used region.
     */
    public int size;
    public int totalLength;
    public int valueCount;
    public BaseOp[] ops;
    public int[] intArgs;
    public Object[] objectArgs;
    
    public OpBuffer() {
        this.ops = new BaseOp[16];
        this.intArgs = new int[16];
        this.objectArgs = new Object[16];
    }
    
    public final void clear() {
        this.size = 0;
        this.totalLength = 0;
        // Only the used object slots are nulled so the buffer stops referencing them. The int
        // slots hold no references and are left as they are.
        Arrays.fill(this.objectArgs, 0, this.valueCount, null);
        this.valueCount = 0;
    }
    
    public final void execute(final Applier applier, final ActionSink actionSink, final Frame frame, final ExecutionContext executionContext) {
        // An empty buffer skips execution and goes straight to clear.
        if (this.size != 0) {
            final CoreContext coreContext = new CoreContext(this);
            final OpBuffer buffer = (OpBuffer)coreContext.operations;
            while (true) {
                final BaseOp baseOp = buffer.ops[coreContext.opIndex];
                final Key2 key = baseOp.getKey(coreContext);
                try {
                    baseOp.execute(coreContext, applier, actionSink, frame, executionContext);
                }
                catch (final Throwable t) {
                    // The error is reported only when an execution context exists. It is rethrown
                    // either way, so clear is skipped and the ops stay queued.
                    if (executionContext != null) {
                        ErrorReporter.report(t, new DispatchLambda(key, actionSink, executionContext, 12));
                    }
                    throw t;
                }
                // Advancing adds the finished op's int and object counts to the cursor so the next
                // op reads its own arguments. For ops A (2 ints, 1 object) then B, the cursor
                // after A is intIndex 2, objectIndex 1, opIndex 1.
                final int index = coreContext.opIndex;
                if (index >= buffer.size) {
                    break;
                }
                final BaseOp baseOp2 = buffer.ops[index];
                coreContext.intIndex += baseOp2.intCount;
                coreContext.objectIndex += baseOp2.objectCount;
                coreContext.opIndex = index + 1;
                if (index + 1 >= buffer.size) {
                    break;
                }
            }
        }
        this.clear();
    }
    
    public final boolean isEmpty() {
        return this.size == 0;
    }
    
    public final void push(final BaseOp baseOp) {
        final int size = this.size;
        final int length = this.ops.length;
        final int n = 1024;
        // A full op array grows by its own size, but by at most 1024 per step. 16 becomes 32, and
        // 2048 becomes 3072.
        if (size == length) {
            final int n2 = size + ((size > 1024) ? 1024 : size);
            final BaseOp[] ops = new BaseOp[n2];
            System.arraycopy(this.ops, 0, ops, 0, size);
            this.ops = ops;
        }
        final int totalLength = this.totalLength;
        final int intCount = baseOp.intCount;
        final int objectCount = baseOp.objectCount;
        final int n3 = totalLength + intCount;
        final int[] intArgs = this.intArgs;
        final int length2 = intArgs.length;
        // The int array grows the same way, but never to less than what is needed. With a length
        // of 16 and a need of 40, the new length is max(32, 40), which is 40.
        if (n3 > length2) {
            int n4 = (length2 > 1024) ? 1024 : length2;
            final int capacity = length2 + n4;
            if (capacity >= (n4 = n3)) {
                n4 = capacity;
            }
            final int[] intArgs2 = new int[n4];
            ListUtils.copyInts(0, 0, length2, intArgs, intArgs2);
            this.intArgs = intArgs2;
        }
        final int n5 = this.valueCount + objectCount;
        final Object[] objectArgs = this.objectArgs;
        final int length3 = objectArgs.length;
        int n7;
        // The object array uses the same growth rule. With a length of 2000 and a need of 2005,
        // the new length is 3024.
        if (n5 > length3) {
            int n6;
            if (length3 > 1024) {
                n6 = n;
            }
            else {
                n6 = length3;
            }
            final int capacity2 = length3 + n6;
            if (capacity2 >= (n7 = n5)) {
                n7 = capacity2;
            }
            final Object[] objectArgs2 = new Object[n7];
            System.arraycopy(objectArgs, 0, objectArgs2, 0, length3);
            this.objectArgs = objectArgs2;
        }
        // The op is stored and the counts are raised only after all three arrays have room.
        this.ops[this.size++] = baseOp;
        this.totalLength += baseOp.intCount;
        this.valueCount += baseOp.objectCount;
    }
}
