/*
 * Flow operator that keeps a three-argument scope function. It runs collection inside
 * coroutineScope through a CollectLambda that receives this operator and the downstream collector.
 */
package unnamed;

public final class ChildCollector extends FlowOperatorBase {
    public final ThreeArgFunction scope;

    public ChildCollector(ThreeArgFunction scope, StreamCollector streamCollector, ChannelSink coroutineContext, int i, BufferOverflow bufferOverflow) {
        super(streamCollector, coroutineContext, i, bufferOverflow);
        this.scope = scope;
    }

    @Override
    public final FlowCollector7 create(ChannelSink coroutineContext, int i, BufferOverflow bufferOverflow) {
        // The copy keeps the same scope and upstream but takes the new context, capacity and
        // overflow policy.
        return new ChildCollector(this.scope, this.upstream, coroutineContext, i, bufferOverflow);
    }

    @Override
    public final Object collect(FlowCollector3 FlowCollector, Continuation2 continuation) {
        Object result = CoroutineScopeFactory.coroutineScope(new CollectLambda(this, FlowCollector, null), continuation);
        // The suspension marker is passed back so the caller suspends. Any other result is
        // reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
