/*
 * Node that always reports itself active, never ready or muted, and forwards each receiver given
 * to setListener to the wrapped callback.
 */
package unnamed;

public final class CallbackNode extends BaseModifierNode implements PlayerStateCallback2
{
    public final UnaryFunction callback;

    public CallbackNode(final UnaryFunction callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void setListener(final yl6 receiver) {
        // The receiver is passed on at once and not stored; a null receiver is passed on too.
        this.callback.invoke((Object)receiver);
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final boolean isMuted() {
        return false;
    }
}
