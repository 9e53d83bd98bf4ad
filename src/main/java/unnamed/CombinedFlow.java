/*
 * Combines two flows through a transform and emits the results to a collector. collect packs both
 * sources with a TransformStep into a ParallelMergeLambda and starts it undispatched in a
 * FlowScope built on the caller's continuation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CombinedFlow implements StreamCollector {
    public final StreamCollector first;
    public final StreamCollector second;
    public final CombineTransform transform;

    public CombinedFlow(UiStateFlow a, UiStateFlow b, CombineTransform c) {
        this.first = a;
        this.second = b;
        this.transform = c;
    }

    @Override
    public final Object collect(FlowCollector3 collector, Continuation continuation) {
        StreamCollector[] flows = {this.first, this.second};
        ValueFactory factory = ValueFactory.instance;
        TransformStep transformStep = new TransformStep(this.transform, null, 1);
        ParallelMergeLambda flowCombinator = new ParallelMergeLambda(flows, factory, transformStep, collector, null);
        FlowScope scope = new FlowScope(continuation, continuation.getContext());
        // The start either suspends, returning COROUTINE_SUSPENDED, or finishes; any other result
        // is replaced by Unit, so callers see only these two values.
        Object result = CoroutineStarter.startUndispatched(scope, true, scope, flowCombinator);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result != coroutineSingletons) {
            result = unit;
        }
        return result == coroutineSingletons ? result : unit;
    }
}
