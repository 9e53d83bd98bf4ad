/*
 * Wraps an upstream StreamCollector and forwards collection to it, wrapping the downstream
 * collector in a FlowCollectorAdapter whose tag depends on mode: mode 0 uses 2 and any other mode
 * uses 4. A suspended upstream result is passed straight back; any other result is replaced by
 * Unit.
 */
package unnamed;

public final class CollectorWrapper implements StreamCollector {
    public final int mode;
    public final StreamCollector upstream;

    public CollectorWrapper(Object upstream, int mode) {
        this.mode = mode;
        // The cast runs in the constructor, so an upstream that is not a StreamCollector fails
        // with ClassCastException here rather than at collect time.
        this.upstream = (StreamCollector) upstream;
    }

    @Override
    public final Object collect(FlowCollector3 flowCollector, Continuation2 continuation) {
        switch (this.mode) {
            case 0:
                {
                    Object result = this.upstream.collect(new FlowCollectorAdapter(flowCollector, 2), continuation);
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Object result = this.upstream.collect(new FlowCollectorAdapter(flowCollector, 4), continuation);
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
