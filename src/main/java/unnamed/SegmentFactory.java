/*
 * Singleton two-argument function reference named createSegment. Its invoke builds a new
 * PermitSegment from a numeric id and a previous segment.
 */
package unnamed;

public final class SegmentFactory extends FunctionReferenceAdapter implements TwoArgCallback {
    public static final SegmentFactory INSTANCE = new SegmentFactory(2, SemaphoreHelpers.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int limit = SemaphoreHelpers.limit;
        // The first argument must be a Number and is converted with longValue(). A second argument
        // that is not a PermitSegment throws ClassCastException.
        return new PermitSegment(((Number) obj).longValue(), (PermitSegment) obj2, 0);
    }

    public SegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
