/*
 * Modifier node printed as <tail>, whose attached flag follows insertion: true after onInserted
 * and false after onRemoved.
 */
package unnamed;

public final class TailSentinel extends BaseModifierNode {
    public boolean attached;

    @Override
    public final void onInserted() {
        this.attached = true;
    }

    @Override
    public final void onRemoved() {
        this.attached = false;
    }

    @Override
    public final String toString() {
        return "<tail>";
    }
}
