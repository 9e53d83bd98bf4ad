/*
 * Holds the suspended state of ConfigRepository.updateConfig. On resumption it stores the incoming
 * result, sets the top bit of label, and calls updateConfig again with itself so that it continues
 * from the saved label.
 */
package unnamed;

public final class ResultContinuation2 extends Continuation3 {
    public Object result;
    public int label;
    public final ConfigRepository this$0;

    public ResultContinuation2(ConfigRepository configRepository, Continuation3 continuation) {
        super(continuation);
        this.this$0 = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit tells updateConfig to reuse this continuation and not create a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateConfig(null, this);
    }
}
