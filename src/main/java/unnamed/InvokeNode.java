/*
 * A chain node wrapping an EffectCallback: create builds an InvokeNodeState with it, and update
 * swaps in the current callback, invoking it at once with lastValue when the state is attached.
 */
package unnamed;

final class InvokeNode extends ChainableNode {
    public final EffectCallback effect;

    public InvokeNode(EffectCallback effect) {
        this.effect = effect;
    }

    @Override
    public final gq4 create() {
        return new InvokeNodeState(this.effect);
    }

    @Override
    public final void update(gq4 node) {
        InvokeNodeState state = (InvokeNodeState) node;
        EffectCallback current = state.effect = this.effect;
        if (state.attached) {
            current.invoke(state.lastValue);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality uses the callback's identity, and the hash uses the callback's hash.
        return this == obj || ((obj instanceof InvokeNode) && this.effect == ((InvokeNode) obj).effect);
    }

    @Override
    public final int hashCode() {
        return this.effect.hashCode();
    }
}
