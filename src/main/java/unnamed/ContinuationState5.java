/*
 * Holds the suspended state of AppCacheRepository.collect: the collector, the flow owner, the last
 * result and a label. Resuming stores the result and calls collect again with this same object.
 */
package unnamed;

public final class ContinuationState5 extends Continuation3 {
    public FlowCollector6 collector;
    public AppCacheRepository flowOwner;
    public Object result;
    public int label;
    public final AppCacheRepository owner;

    public ContinuationState5(AppCacheRepository appCacheRepository, Continuation3 continuation) {
        this.owner = appCacheRepository;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this continuation as being resumed
        this.label |= 0x80000000;
        return AppCacheRepository.collect(this.owner, this);
    }
}
