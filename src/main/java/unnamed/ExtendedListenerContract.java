/*
 * Interface extending ListenerBase that adds no members of its own.
 */
package unnamed;

public interface ExtendedListenerContract extends ListenerBase {
}
