/*
 * An Error that carries only a message; as an Error it need not be declared or caught.
 */
package unnamed;

public final class StateError extends Error {
    public StateError(String message) {
        super(message);
    }
}
