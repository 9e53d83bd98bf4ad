/*
 * A callable two-argument function that builds a new SemaphoreSlotSegment from a numeric id and a
 * preceding segment, described by metadata naming createSegment on SemaphoreFunctions. One shared
 * INSTANCE is built in the static initializer and reused.
 */
package unnamed;

public final class CreateSegmentFunction extends FunctionReferenceAdapter implements TwoArgCallback {
    public static final CreateSegmentFunction INSTANCE;

    static {
        CreateSegmentFunction instance = new CreateSegmentFunction(2, SemaphoreFunctions.class, "createSegment",
                "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
                1);
        INSTANCE = instance;
    }

    public CreateSegmentFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // The first argument can be any Number; it is narrowed to a long id, and the given segment
        // is passed to the new segment together with a fixed 0.
        Number l = (Number) arg0;
        SemaphoreSlotSegment segment = (SemaphoreSlotSegment) arg1;
        int segmentSize = SemaphoreFunctions.segmentSize;
        long id = l.longValue();
        return new SemaphoreSlotSegment(id, segment, 0);
    }
}
