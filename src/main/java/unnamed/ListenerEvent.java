/*
 * Single-method consumer that receives one untyped object in accept.
 */
package unnamed;

public interface ListenerEvent {
    void accept(final Object obj);
}
