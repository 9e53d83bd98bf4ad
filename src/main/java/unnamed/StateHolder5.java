/*
 * Holds one StateDelegate, fixed at construction.
 */
package unnamed;

public final class StateHolder5 {
    public final StateDelegate delegate;

    public StateHolder5(StateDelegate delegate) {
        this.delegate = delegate;
    }
}
