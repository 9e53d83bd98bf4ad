/*
 * Marker interface that adds no members to CallbackBase.
 */
package unnamed;

public interface ExtendedCallback2 extends CallbackBase {
}
