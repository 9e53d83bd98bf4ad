/*
 * Interface with no members of its own that only extends ListenerBase.
 */
package unnamed;

public interface ScopeMarker extends ListenerBase {
}
