/*
 * Scope object that holds the ChannelSink given at construction and returns it as its coroutine
 * context; toString prints that context.
 */
package unnamed;

public final class CoroutineScopeHolder implements ScopeOwner {
    public final ChannelSink coroutineContext;

    public CoroutineScopeHolder(ChannelSink context) {
        this.coroutineContext = context;
    }

    @Override
    public final ChannelSink getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ")";
    }
}
