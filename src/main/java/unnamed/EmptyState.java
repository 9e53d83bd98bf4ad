/*
 * Immutable ActiveState that holds only an active flag and no handle, so getState returns null and
 * toString shows Active or New.
 */
package unnamed;

public final class EmptyState implements ActiveState
{
    public final boolean active;

    public EmptyState(final boolean active)
    {
        this.active = active;
    }

    @Override
    public AlwaysActiveHandle getState()
    {
        return null;
    }

    @Override
    public boolean isActive()
    {
        return this.active;
    }

    @Override
    public String toString()
    {
        return "Empty{" + (this.active ? "Active" : "New") + '}';
    }
}
