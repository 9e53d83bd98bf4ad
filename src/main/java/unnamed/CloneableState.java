/*
 * Holds a ProtobufSafeUtil state: clone returns duplicate() and getState returns the state
 * inherited from AbstractHolder.
 */
package unnamed;

public final class CloneableState extends AbstractHolder implements Copyable {
    @Override
    public final Object clone() {
        return duplicate();
    }

    @Override
    public final ProtobufSafeUtil getState() {
        return state;
    }

    public CloneableState(ProtobufSafeUtil state) {
        super(state);
    }
}
