/*
 * Marker interface that adds no members to PlayerListener.
 */
package unnamed;

public interface ExtendedListener extends PlayerListener {}
