/*
 * Adapts the untyped two-argument accept to acceptTyped by casting to ClientHandle and
 * ResultSource; arguments of other types throw ClassCastException.
 */
package unnamed;

public abstract class PairConsumer
extends ValueUtils {
    @Override
    public final void accept(Object object, Object object2) {
        this.acceptTyped((ClientHandle)object, (ResultSource)object2);
    }

    public abstract void acceptTyped(ClientHandle client, ResultSource result);
}
