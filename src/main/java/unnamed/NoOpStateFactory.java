/*
 * Modifier element with one shared instance that creates a fresh StateImpl node and never changes
 * an existing node. Equality is identity and the hash is a fixed constant.
 */
package unnamed;

final class NoOpStateFactory extends ModifierElement
{

    public NoOpStateFactory()
    {
    }

    @Override
    public final boolean equals(Object obj)
    {
        return obj == this;
    }

    @Override
    public final int hashCode()
    {
        return -659549572;
    }

    // Nothing to update; the cast only checks the node type.
    @Override
    public final void applyState(BaseModifierNode node)
    {
        StateImpl state = (StateImpl)node;
    }

    @Override
    public final BaseModifierNode createState()
    {
        return new StateImpl();
    }

    public static final NoOpStateFactory INSTANCE = new NoOpStateFactory();

}
