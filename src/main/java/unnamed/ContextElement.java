/*
 * Coroutine-context element that carries one ChannelSink under the shared static KEY. get,
 * minusKey and plus defer to CoroutineContextFactory, and fold treats the element as a context
 * holding a single entry.
 */
package unnamed;

public final class ContextElement implements CoroutineElement {
    public static final ContextKey KEY = new ContextKey(5);
    public final ChannelSink element;

    public ContextElement(ChannelSink element) {
        // Rejects a null sink with NullPointerException.
        element.getClass();
        this.element = element;
    }

    @Override
    public final Object fold(Object initial, TwoArgCallback operation) {
        // Being the only element, fold applies the operation exactly once.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineElement get(Measurer key) {
        return CoroutineContextFactory.getElement(this, key);
    }

    @Override
    public final Measurer getKey() {
        return KEY;
    }

    @Override
    public final ChannelSink minusKey(Measurer key) {
        return CoroutineContextFactory.minusKey(this, key);
    }

    @Override
    public final ChannelSink plus(ChannelSink other) {
        return CoroutineContextFactory.plus(this, other);
    }
}
