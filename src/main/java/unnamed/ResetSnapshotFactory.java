/*
 * Modifier element whose nodes are ResetSnapshotNode instances with a null handler; update sets
 * the handler back to null on a reused node.
 */
package unnamed;

final class ResetSnapshotFactory extends ModifierElement
{
    @Override
    public final BaseModifierNode create() {
        return new ResetSnapshotNode(null, 1, null);
    }
    
    @Override
    public final void update(final BaseModifierNode baseModifierNode) {
        ((ResetSnapshotNode)baseModifierNode).setHandler(null);
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Every instance equals every other and hashes to 0, since none holds state.
        return this == o || o instanceof ResetSnapshotFactory;
    }
    
    @Override
    public final int hashCode() {
        return 0;
    }

    public ResetSnapshotFactory() {
    }
}
