/*
 * Adds active, muted and ready queries and a listener setter to the PlayerBase contract.
 */
package unnamed;

public interface PlayerStateCallback extends PlayerBase {
    boolean isActive();

    boolean isMuted();

    void setListener(PlayerListener playerListener);

    boolean isReady();
}
