/*
 * Mutable holder that pairs a fixed owner with an active flag and a pending state, which starts as
 * null.
 */
package unnamed;

public final class SessionState
{
    public final SessionOwner owner;
    public boolean isActive;
    public RegionPredictionHelper pendingState;
    
    public SessionState(final SessionOwner owner) {
        this.pendingState = null;
        this.owner = owner;
    }
}
