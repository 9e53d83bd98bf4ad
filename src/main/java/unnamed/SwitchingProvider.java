/*
 * Provider whose behavior is picked by kind. Kind 0 wraps the holder's TaskSource, or a new
 * DefaultTaskSource when the holder is empty, in a new ExecutorBoundSource on
 * ExecutorFactory.defaultExecutor on each call. Any other kind returns the holder's value as it
 * is, possibly null.
 */
package unnamed;

public final class SwitchingProvider implements Provider3 {
    public final int kind;

    public final SourceHolder3 holder;

    public SwitchingProvider(SourceHolder3 holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0 -> {
                TaskSource existing = (TaskSource) this.holder.value;
                return existing != null ? new ExecutorBoundSource(existing, ExecutorFactory.defaultExecutor) : new ExecutorBoundSource(new DefaultTaskSource(), ExecutorFactory.defaultExecutor);
            }
            default -> {
                return (TaskSource) holder.value;
            }
        }
    }
}
